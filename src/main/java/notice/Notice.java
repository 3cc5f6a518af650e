/*
 * Shows white text on a dark bar across the bottom of a FrameLayout and removes it 2750 ms later;
 * make builds the bar from a string resource, and show attaches it.
 */
package notice;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A short message at the bottom of a screen's content view, removed after a few seconds (a snackbar). */
public final class Notice {
    private final TextView bar;
    private final FrameLayout parent;

    private Notice(CharSequence text, FrameLayout parent) {
        this.parent = parent;
        bar = new TextView(parent.getContext());
        bar.setText(text);
        bar.setTextColor(Color.WHITE);
        bar.setBackgroundColor(0xFF323232);
        bar.setPadding(32, 32, 32, 32);
    }

    public static Notice make(int textResId, View view) {
        // The view must itself be a FrameLayout, or the cast throws ClassCastException.
        return new Notice(view.getResources().getText(textResId), (FrameLayout) view);
    }

    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The removal is posted on the bar itself; calling show twice adds a view that already has
        // a parent, which addView rejects.
        bar.postDelayed(() -> parent.removeView(bar), 2750);
    }
}
