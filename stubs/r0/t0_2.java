// Stand-in for androidx.core's ViewCompat (obfuscated r0.t0_2): k hands content to a view, returning what it did not take.
package r0;

import android.content.ClipData;
import android.text.Editable;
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
