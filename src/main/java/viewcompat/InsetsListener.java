package viewcompat;

import android.view.View;

/** Applies window insets to a view and returns what is left of them. */
public interface InsetsListener {
    WindowInsetsWrapper applyInsets(View view, WindowInsetsWrapper insets);
}
