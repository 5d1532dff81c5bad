// Stand-in for AppCompat's activity base class (shrunk name n_2): a plain android.app.Activity,
// since the AppCompat AAR is not available here.
package androidx.appcompat.app;

import android.app.Activity;

public class n_2 extends Activity {
}
