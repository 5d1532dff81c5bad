/*
 * One listener class serves five dialog buttons in MainActivity. Kind picks the static handler,
 * and the activity, dialog and button index pass through to it unchanged.
 */
package com.welrador.IA;

import android.content.DialogInterface;

public final class MainActivityClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public final int kind;

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Kinds 0 to 3 each map to one handler; 4 or any other value, negative ones included, goes
        // to the upload-options cancel handler.
        switch(kind) {
            case 0:
                MainActivity.onWatchAdClicked(activity, dialog, which);
                break;
            case 1:
                MainActivity.onAdConfirmationCancelled(activity, dialog, which);
                break;
            case 2:
                MainActivity.onEnableNotificationsClicked(activity, dialog, which);
                break;
            case 3:
                MainActivity.onUploadOptionChosen(activity, dialog, which);
                break;
            default:
                MainActivity.onUploadOptionsCancelled(activity, dialog, which);
        }
    }

    public MainActivityClickListener(final MainActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

}
