// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat: hands on to the platform InputContentInfo.
package androidx.core.view.inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    private final InputContentInfo info;

    public InputContentInfoCompat(Uri contentUri, ClipDescription description, Uri linkUri) {
        // Always wraps the platform InputContentInfo; the library keeps the fields itself before
        // API 25.
        info = new InputContentInfo(contentUri, description, linkUri);
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }

    public void requestPermission() {
        info.requestPermission();
    }

    /** The platform object, to put in extras. */
    public Object unwrap() {
        return info;
    }
}
