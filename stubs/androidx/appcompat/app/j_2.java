// Stand-in for AppCompat's AlertDialog.Builder (shrunk name j_2): collects parameters in f and
// creates a k_2 from them.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;

public class j_2 {
    public final f_2 f;
    private final int themeResId;

    public j_2(Context context, int themeResId) {
        this.f = new f_2(context);
        this.themeResId = themeResId;
    }

    /** Sets the dialog's content view. */
    public j_2 d(View view) {
        f.view = view;
        return this;
    }

    /** Creates the dialog. */
    public k_2 a() {
        return new k_2(f.context, themeResId, f);
    }
}
