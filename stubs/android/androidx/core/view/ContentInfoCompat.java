// Stand-in for androidx.core's ContentInfoCompat: content handed to a view (clip, source, link URI, extras),
// with its Compat view of a platform ContentInfo and its builders (the platform one from API 31, the compat one before).
package androidx.core.view;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class ContentInfoCompat {
    public final ContentInfo info;
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    /**
     * The platform info's flags are not copied, where androidx's ContentInfoCompat keeps them.
     */
    public ContentInfoCompat(ContentInfo info) {
        this.info = info;
        this.clip = info.getClip();
        this.source = info.getSource();
        this.linkUri = info.getLinkUri();
        this.extras = info.getExtras();
    }

    public ContentInfoCompat(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.info = null;
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }

    /** A ContentInfoCompat's view of its content; the API 31 form wraps a platform ContentInfo. */
    public interface Compat {
        ContentInfo getWrapped();

        ClipData getClip();

        int getFlags();

        int getSource();
    }

    /**
     * Unlike androidx's BuilderCompat, there is no setFlags, so built content always has flags 0.
     */
    public interface BuilderCompat {
        void setLinkUri(Uri linkUri);

        void setExtras(Bundle extras);

        ContentInfoCompat build();
    }

    /** The builder below API 31: the caller sets mClip and mSource directly. */
    public static final class BuilderCompatImpl implements BuilderCompat {
        public ClipData mClip;
        public int mSource;
        private Uri linkUri;
        private Bundle extras;

        @Override
        public void setLinkUri(Uri linkUri) {
            this.linkUri = linkUri;
        }

        @Override
        public void setExtras(Bundle extras) {
            this.extras = extras;
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(mClip, mSource, linkUri, extras);
        }
    }

    /** The builder from API 31, over android.view.ContentInfo.Builder. */
    public static final class BuilderCompat31Impl implements BuilderCompat {
        private final ContentInfo.Builder builder;

        public BuilderCompat31Impl(ClipData clip, int source) {
            builder = new ContentInfo.Builder(clip, source);
        }

        @Override
        public void setLinkUri(Uri linkUri) {
            builder.setLinkUri(linkUri);
        }

        @Override
        public void setExtras(Bundle extras) {
            builder.setExtras(extras);
        }

        @Override
        public ContentInfoCompat build() {
            return new ContentInfoCompat(builder.build());
        }
    }
}
