/*
 * Forwards each dialog button click, with its dialog and button index, to a static MainActivity
 * handler.
 */
package com.welrador.IA;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        MainActivity.onNotNowClicked(dialog, which);
    }
}
