/*
 * Serves MediaStore video URIs to Glide as thumbnail input streams, for URIs whose path contains a
 * "video" segment. The loader keeps the application context of the Context the factory passes in.
 * A request is served only at a thumbnail size and only when its options carry
 * VideoDecoder.TARGET_FRAME set to -1. Every other request gets null, which tells Glide this
 * loader cannot serve it.
 */
package glide;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public class VideoUriLoader
    implements ModelLoader<Uri, InputStream> {
    /**
     * Factory for {@link VideoUriLoader}s.
     */
    public static class VideoUriLoaderFactory
        implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public VideoUriLoaderFactory(
            final Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(
                final MultiModelLoaderFactory multiFactory) {
            return new VideoUriLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public final Context context;

    public VideoUriLoader(
            final Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            final Uri model,
            final int width,
            final int height,
            final Options options) {
        if (MediaStoreUtil.isThumbnailSize(width, height)) {
            // TARGET_FRAME may be absent from the options. It is therefore read as a boxed Long
            // and checked for null before the comparison unboxes it, which would otherwise throw.
            final Long frame =
                options.get(VideoDecoder.TARGET_FRAME);
            // Only thumbnail sizes with a target frame of -1 are served here.
            if (frame != null
                    && frame == -1L) {
                final ThumbFetcher accessor =
                    ThumbFetcher.buildVideoFetcher(
                        context,
                        model);
                // The entry is keyed on the URI alone, so neither the size nor the frame option
                // splits the cache entry.
                return new ModelLoader.LoadData<>(
                        new ObjectKey(model),
                        accessor);
            }
        }
        return null;
    }

    @Override
    public boolean handles(final Uri model) {
        return MediaStoreUtil.isMediaStoreUri(model) && model.getPathSegments().contains("video");
    }
}
