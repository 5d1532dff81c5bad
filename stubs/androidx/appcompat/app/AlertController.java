// Stand-in for AppCompat's AlertController: holds the shown dialog's positive button, and the
// AlertParams that a builder collects.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

public final class AlertController {
    public Button mButtonPositive;

    public static final class AlertParams {
        public final Context mContext;
        public View mView;
        public CharSequence mTitle;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        /** List items and their listener. */
        public CharSequence[] mItems;
        public DialogInterface.OnClickListener mOnClickListener;

        AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
