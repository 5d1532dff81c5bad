// Stand-in for AppCompat's AlertDialog (shrunk name k_2), built on the framework's AlertDialog: it
// shows the title, the view or the list, and the buttons of its f_2.
package androidx.appcompat.app;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

public class k_2 extends AlertDialog {
    public final AlertController j = new AlertController();
    private final FrameLayout content;

    k_2(Context context, int themeResId, f_2 params) {
        super(context, themeResId);
        if (params.d != null) {
            setTitle(params.d);
        }
        content = new FrameLayout(getContext());
        if (params.view != null) {
            content.addView(params.view);
        }
        if (params.l != null) {
            ListView list = new ListView(getContext());
            list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, params.l));
            list.setOnItemClickListener((parent, view, position, id) -> {
                params.n.onClick(this, position);
                dismiss();
            });
            content.addView(list);
        }
        setView(content);
        if (params.f != null) {
            setButton(BUTTON_POSITIVE, params.f, params.g);
        }
        if (params.h != null) {
            setButton(BUTTON_NEGATIVE, params.h, params.i);
        }
        setCancelable(params.j);
    }

    /** Puts view in place of the dialog's content. */
    public void m(View view) {
        content.removeAllViews();
        content.addView(view);
    }

    /** Dismisses the dialog. */
    public void d() {
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        j.j = getButton(BUTTON_POSITIVE);
    }
}
