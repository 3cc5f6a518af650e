package splashcompat;

import android.app.Activity;
import android.window.SplashScreenView;

import splash.SplashScreenDelegate;

/** The splash screen on API 31 and later, where the platform draws it: its view is removed when it exits. */
public final class SplashScreenApi31 extends SplashScreenDelegate {
    public SplashScreenApi31(Activity activity) {
        super(activity);
    }

    @Override
    public void prepare() {
        super.prepare();
        activity.getSplashScreen().setOnExitAnimationListener(SplashScreenView::remove);
    }
}
