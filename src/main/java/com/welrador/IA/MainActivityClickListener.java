package com.welrador.IA;

import android.content.DialogInterface;

/**
 * One click listener class covers five dialog handlers, and kind selects which one runs.
 */
public final class MainActivityClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public final int kind;

    @Override
    public final void onClick(final DialogInterface pathClick, final int v) {
        // Kinds 0 to 3 map to fixed handlers; any other value uses the default handler. The which
        // argument is passed through unchanged.
        switch(kind) {
            case 0:
                MainActivity.k(activity, pathClick, v);
                break;
            case 1:
                MainActivity.i(activity, pathClick, v);
                break;
            case 2:
                MainActivity.r(activity, pathClick, v);
                break;
            case 3:
                MainActivity.n(activity, pathClick, v);
                break;
            default:
                MainActivity.l(activity, pathClick, v);
        }
    }

    /**
     * The activity comes first and the kind second.
     */
    public MainActivityClickListener(final MainActivity v, final int v1) {
        this.kind = v1;
        this.activity = v;
    }

}
