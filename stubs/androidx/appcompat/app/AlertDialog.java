// Stand-in for AppCompat's AlertDialog, built on the framework's AlertDialog: it shows the title,
// the view or the list, and the buttons of its Builder's AlertParams. The app sets the Builder's P
// and reads mAlert's positive button directly, neither of which the real library exposes.
package androidx.appcompat.app;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

public class AlertDialog extends android.app.AlertDialog {
    public final AlertController mAlert = new AlertController();
    private final FrameLayout content;

    AlertDialog(Context context, int themeResId, AlertController.AlertParams params) {
        super(context, themeResId);
        if (params.mTitle != null) {
            setTitle(params.mTitle);
        }
        content = new FrameLayout(getContext());
        if (params.mView != null) {
            content.addView(params.mView);
        }
        if (params.mItems != null) {
            ListView list = new ListView(getContext());
            list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, params.mItems));
            list.setOnItemClickListener((parent, view, position, id) -> {
                params.mOnClickListener.onClick(this, position);
                dismiss();
            });
            content.addView(list);
        }
        super.setView(content);
        if (params.mPositiveButtonText != null) {
            setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
        }
        if (params.mNegativeButtonText != null) {
            setButton(BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
        }
        setCancelable(params.mCancelable);
    }

    /** Puts view in place of the dialog's content, also once it is shown. */
    @Override
    public void setView(View view) {
        content.removeAllViews();
        content.addView(view);
    }

    @Override
    public void show() {
        super.show();
        mAlert.mButtonPositive = getButton(BUTTON_POSITIVE);
    }

    /** Collects the dialog's parameters in P and creates the dialog from them. */
    public static class Builder {
        public final AlertController.AlertParams P;
        private final int themeResId;

        public Builder(Context context, int themeResId) {
            this.P = new AlertController.AlertParams(context);
            this.themeResId = themeResId;
        }

        public Builder setView(View view) {
            P.mView = view;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(P.mContext, themeResId, P);
        }
    }
}
