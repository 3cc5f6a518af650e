// Stand-in for ContentInfoCompat's builder before API 31 (obfuscated r0.e_2): p clip, q source.
package r0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import viewcompat.ContentInfoWrapper;
import viewcompat.ContentSource;

public final class e_2 implements d_2, ContentSource {
    public ClipData p;
    public int q;
    public int flags;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void l(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public ContentInfoWrapper build() {
        e_2 copy = new e_2();
        copy.p = p;
        copy.q = q;
        copy.flags = flags;
        copy.linkUri = linkUri;
        copy.extras = extras;
        return new ContentInfoWrapper(copy);
    }

    @Override
    public ClipData getClip() {
        return p;
    }

    @Override
    public int getFlags() {
        return flags;
    }

    @Override
    public int getSource() {
        return q;
    }

    /** No platform object before API 31. */
    @Override
    public ContentInfo getContentInfo() {
        return null;
    }
}
