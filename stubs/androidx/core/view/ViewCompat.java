// Stand-in for androidx.core.view.ViewCompat: window insets listeners, and content handed to a view.
package androidx.core.view;

import android.content.ClipData;
import android.text.Editable;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import app.view.wrap.TypedViewWrapper;
import viewcompat.ContentInfoWrapper;

public final class ViewCompat {
    private ViewCompat() {
    }

    /** Sets the listener (null clears it); it gets the insets wrapped and hands back what is left. */
    public static void setOnApplyWindowInsetsListener(View view, final OnApplyWindowInsetsListener listener) {
        if (listener == null) {
            view.setOnApplyWindowInsetsListener(null);
            return;
        }
        view.setOnApplyWindowInsetsListener((v, insets) -> listener.onApplyWindowInsets(v, new WindowInsetsCompat(insets)).toWindowInsets());
    }

    /** Null when the view took all of the content, else what it did not take. */
    public static ContentInfoWrapper performReceiveContent(View view, ContentInfoWrapper payload) {
        ContentInfo platform = payload.compat.getContentInfo();
        if (platform != null) {
            ContentInfo remaining = view.performReceiveContent(platform);
            if (remaining == null)
                return null;
            return remaining == platform ? payload : new ContentInfoWrapper(new TypedViewWrapper(remaining));
        }
        // Before API 31: an editable text view inserts each item's text at its cursor.
        if (!(view instanceof TextView) || !(((TextView) view).getText() instanceof Editable))
            return payload;
        TextView textView = (TextView) view;
        ClipData clip = payload.compat.getClip();
        for (int i = 0; i < clip.getItemCount(); i++)
            ((Editable) textView.getText()).insert(Math.max(0, textView.getSelectionEnd()), clip.getItemAt(i).coerceToText(view.getContext()));
        return null;
    }
}
