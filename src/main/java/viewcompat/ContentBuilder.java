package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/** Builds a ContentInfoWrapper: set flags, link URI and extras, then build. */
public interface ContentBuilder {
    ContentInfoWrapper build();

    void setLinkUri(Uri linkUri);

    void setFlags(int flags);

    void setExtras(Bundle extras);
}
