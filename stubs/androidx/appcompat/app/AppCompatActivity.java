// Stand-in for AppCompat's AppCompatActivity: a plain android.app.Activity, since the AppCompat
// AAR's dialog parameters that the app sets are not reachable from its package.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
