// Stand-in for AndroidX ViewBindings (shrunk name p1.d_2): the view look-up of the bindings.
package p1;

import android.view.View;

public final class d_2 {
    private d_2() {
    }

    /** The view with that id under rootView, or null. */
    public static View K(View rootView, int id) {
        return rootView.findViewById(id);
    }
}
