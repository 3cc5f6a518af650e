// Stand-in for androidx.core's ViewCompat (obfuscated r0.t0_2): k hands content to a view, returning what it did not take.
package r0;

import android.content.ClipData;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

import java.util.WeakHashMap;

import app.view.wrap.TypedViewWrapper;
import viewcompat.ContentInfoWrapper;

public final class t0_2 {
    /** Per-view state kept by ViewCompat. */
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();

    private t0_2() {
    }

    /** performReceiveContent: null when the view took all of the content. */
    public static ContentInfoWrapper k(View view, ContentInfoWrapper payload) {
        ContentInfo platform = payload.compat.getContentInfo();
        if (platform != null) {
            ContentInfo remaining = view.performReceiveContent(platform);
            if (remaining == null)
                return null;
            return remaining == platform ? payload : new ContentInfoWrapper(new TypedViewWrapper(remaining));
        }
        // Before API 31: a text view inserts each item's text at its cursor.
        if (!(view instanceof TextView) || !((TextView) view).isTextSelectable() && !(((TextView) view).getText() instanceof android.text.Editable))
            return payload;
        TextView textView = (TextView) view;
        android.text.Editable text = (android.text.Editable) textView.getText();
        ClipData clip = payload.compat.getClip();
        for (int i = 0; i < clip.getItemCount(); i++) {
            CharSequence item = clip.getItemAt(i).coerceToText(view.getContext());
            int at = Math.max(0, textView.getSelectionEnd());
            text.insert(at, item);
        }
        return null;
    }
}
