package com.welrador.IA;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * One listener class serves two screens, chosen by action. Action 0 hands the status to
 * MainActivity.onInitializationComplete and any other value to
 * SplashscreenActivity.onInitializationComplete.
 */
public final class InitializationListener implements OnInitializationCompleteListener {

    public final int action;

    public InitializationListener(int action) {
        this.action = action;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        // No value is rejected. Anything other than 0 falls through to the splashscreen handler.
        switch (action) {

            case 0:
                MainActivity.onInitializationComplete(status);

                break;

            default:
                SplashscreenActivity.onInitializationComplete(status);

                break;
        }
    }
}
