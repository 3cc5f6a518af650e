// Stand-in for androidx.core.view.ContentInfoCompat's builders; what they build is a viewcompat.ContentInfoWrapper.
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

import app.view.wrap.TypedViewWrapper;
import viewcompat.ContentInfoWrapper;
import viewcompat.ContentSource;

public final class ContentInfoCompat {
    private ContentInfoCompat() {
    }

    /**
     * Lacks the library's setClip, setSource and setFlags; the impl's public fields are set
     * directly instead.
     */
    public interface BuilderCompat {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoWrapper build();
    }

    /** The builder before API 31; its copies are the built content. */
    public static final class BuilderCompatImpl implements BuilderCompat, ContentSource {
        public ClipData clip;
        public int source;
        public int flags;
        public Uri linkUri;
        public Bundle extras;

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ContentInfoWrapper build() {
            BuilderCompatImpl copy = new BuilderCompatImpl();
            copy.clip = clip;
            copy.source = source;
            copy.flags = flags;
            copy.linkUri = linkUri;
            copy.extras = extras;
            return new ContentInfoWrapper(copy);
        }

        @Override
        public ClipData getClip() {
            return clip;
        }

        @Override
        public int getFlags() {
            return flags;
        }

        @Override
        public int getSource() {
            return source;
        }

        /** No platform object before API 31. */
        @Override
        public ContentInfo getContentInfo() {
            return null;
        }
    }

    /** The builder on API 31: TypedViewWrapper kind 22. */
    public static final class BuilderCompat31Impl extends TypedViewWrapper implements BuilderCompat {
        public BuilderCompat31Impl(ClipData clip, int source) {
            super(clip, source);
        }
    }
}
