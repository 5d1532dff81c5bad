// Stand-in for AndroidX ContextCompat (shrunk name A.g_2): the permission check.
package A;

import android.content.Context;

public final class g_2 {
    private g_2() {
    }

    /** PERMISSION_GRANTED or PERMISSION_DENIED for the app. */
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
