// Stand-in for AppCompat's AlertController: holds the shown dialog's positive button as j.
package androidx.appcompat.app;

import android.widget.Button;

public final class AlertController {
    public Button j;
}
