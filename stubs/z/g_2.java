// Stand-in for AndroidX ActivityCompat (shrunk name z.g_2): the permission request.
package z;

import android.app.Activity;

public final class g_2 {
    private g_2() {
    }

    /** Asks for permissions; the answer reaches the activity's onRequestPermissionsResult. */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
