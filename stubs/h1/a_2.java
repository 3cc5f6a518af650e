// Stand-in for ContentInfoCompat's API 31 builder (obfuscated h1.a_2): joined to TypedViewWrapper kind 22.
package h1;

import android.content.ClipData;
import android.net.Uri;

import app.view.wrap.TypedViewWrapper;

public final class a_2 extends TypedViewWrapper implements r0.d_2 {
    public a_2(ClipData clip, int source) {
        super(clip, source);
    }

    @Override
    public void l(Uri linkUri) {
        setLinkUri(linkUri);
    }
}
