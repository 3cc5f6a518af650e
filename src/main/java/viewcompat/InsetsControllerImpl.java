/*
 * Forwards show and hide requests for inset types to a platform WindowInsetsController. When the
 * controller field is set it is used; otherwise view is asked for its window's controller on every
 * call. When neither yields a controller, the request is dropped without error.
 */
package viewcompat;

import android.view.View;
import android.view.WindowInsetsController;

/** Shows and hides system bars through the platform controller, given or taken from view. */
public final class InsetsControllerImpl {
    public View view;
    public WindowInsetsController controller;

    public InsetsControllerImpl(View view) {
        this.view = view;
    }

    private WindowInsetsController controller() {
        return controller != null ? controller : view.getWindowInsetsController();
    }

    public void show(int types) {
        WindowInsetsController c = controller();
        if (c != null) {
            c.show(types);
        }
    }

    public void hide(int types) {
        WindowInsetsController c = controller();
        if (c != null) {
            c.hide(types);
        }
    }
}
