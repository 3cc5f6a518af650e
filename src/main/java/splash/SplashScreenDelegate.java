package splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * The launcher's splash screen before API 31: the activity's own window shows it, and its first
 * frame is held back while the keep-on-screen condition holds.
 */
public class SplashScreenDelegate {
    public final Activity activity;
    public KeepOnScreenCondition condition;

    public SplashScreenDelegate(Activity activity) {
        this.activity = activity;
    }

    /** Runs before the activity's super.onCreate: switches from the splash to the app's theme. */
    public void prepare() {
        int theme = activity.getApplicationInfo().theme;
        if (theme != 0) {
            activity.setTheme(theme);
        }
    }

    /** Holds the content's drawing back while the condition says to keep the splash on screen. */
    public void setCondition(KeepOnScreenCondition keepOnScreenCondition) {
        condition = keepOnScreenCondition;
        final View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (condition.shouldKeepOnScreen()) {
                    return false;
                }
                content.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    public interface KeepOnScreenCondition {
        boolean shouldKeepOnScreen();
    }
}
