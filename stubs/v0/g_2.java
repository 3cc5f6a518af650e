// Stand-in for InputContentInfoCompat's API 25 impl (obfuscated v0.g_2): hands on to the platform InputContentInfo.
package v0;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class g_2 {
    public final InputContentInfo info;

    public g_2(InputContentInfo info) {
        this.info = info;
    }

    public ClipDescription c() {
        return info.getDescription();
    }

    /** The platform object, to put in extras. */
    public Object e() {
        return info;
    }

    public Uri g() {
        return info.getContentUri();
    }

    public void h() {
        info.requestPermission();
    }

    public Uri i() {
        return info.getLinkUri();
    }
}
