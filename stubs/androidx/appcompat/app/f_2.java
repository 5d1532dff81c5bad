// Stand-in for AppCompat's alert dialog parameters (shrunk name f_2), with the fields that the
// app sets by their shrunk names.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public final class f_2 {
    public final Context context;
    public View view;
    /** Title. */
    public CharSequence d;
    /** Positive button text and listener. */
    public CharSequence f;
    public DialogInterface.OnClickListener g;
    /** Negative button text and listener. */
    public CharSequence h;
    public DialogInterface.OnClickListener i;
    /** Cancelable. */
    public boolean j = true;
    /** List items and their listener. */
    public CharSequence[] l;
    public DialogInterface.OnClickListener n;

    f_2(Context context) {
        this.context = context;
    }
}
