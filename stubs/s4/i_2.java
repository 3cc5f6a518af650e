// Stand-in for InputContentInfoCompat (obfuscated s4.i_2): p is its impl.
package s4;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class i_2 {
    public final Object p;

    public i_2(Uri contentUri, ClipDescription description, Uri linkUri) {
        p = new v0.g_2(new InputContentInfo(contentUri, description, linkUri));
    }
}
