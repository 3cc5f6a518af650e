// Stand-in for ContentInfoCompat.BuilderCompat (obfuscated r0.d_2).
package r0;

import android.net.Uri;
import android.os.Bundle;

import viewcompat.ContentInfoWrapper;

public interface d_2 {
    void l(Uri linkUri);

    void setExtras(Bundle extras);

    ContentInfoWrapper build();
}
