package notice;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A short message shown at the bottom of a screen's content view, removed after a few seconds (a
 * snackbar). Outside a FrameLayout it is a toast.
 */
public final class Notice {
    public static final long DURATION_MS = 2750;

    private final CharSequence text;
    private final View view;

    private Notice(CharSequence text, View view) {
        this.text = text;
        this.view = view;
    }

    public static Notice make(int textResId, View view) {
        return new Notice(view.getResources().getText(textResId), view);
    }

    public void show() {
        Context context = view.getContext();
        if (!(view instanceof FrameLayout)) {
            android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_LONG).show();
            return;
        }
        final TextView bar = new TextView(context);
        bar.setText(text);
        bar.setTextColor(0xFFFFFFFF);
        bar.setBackgroundColor(0xFF323232);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(padding, padding, padding, padding);
        final ViewGroup parent = (ViewGroup) view;
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.postDelayed(() -> parent.removeView(bar), DURATION_MS);
    }
}
