package viewcompat;

import android.content.ClipData;
import android.view.ContentInfo;

/** What a ContentInfoWrapper reads: the clip, its flags and source, and the platform ContentInfo. */
public interface ContentSource {
    ClipData getClip();

    int getFlags();

    int getSource();

    ContentInfo getContentInfo();
}
