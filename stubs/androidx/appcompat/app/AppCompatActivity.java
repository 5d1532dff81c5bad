// Stand-in for AppCompat's AppCompatActivity: a plain android.app.Activity. AppCompat as a whole is
// a stand-in, since the app sets fields that the real library keeps private (see AlertDialog).
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
