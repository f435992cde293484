/*
 * Serves MediaStore image URIs to Glide as thumbnail input streams, but only at thumbnail sizes.
 * The factory passes its Context to each loader it builds, and the loader keeps that context's
 * application context. handles accepts MediaStore URIs whose path has no "video" segment. For any
 * size that is not a thumbnail size, buildLoadData returns null, which tells Glide this loader
 * cannot serve the request.
 */
package glide;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;

public class ImageUriLoader
    implements ModelLoader<Uri, InputStream> {
    /**
     * Factory for {@link ImageUriLoader}s.
     */
    public static class ImageUriLoaderFactory
            implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public ImageUriLoaderFactory(
            final Context context) {
            this.context = context;
        }

        @Override
        public ModelLoader<Uri, InputStream> build(
                final MultiModelLoaderFactory multiFactory) {
            return new ImageUriLoader(context);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    public final Context context;

    public ImageUriLoader(final Context context) {
        // Keeping the application context means the loader does not hold on to an Activity or
        // other short-lived context.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            final Uri model,
            final int width,
            final int height,
            final Options options) {
        if (!MediaStoreUtil.isThumbnailSize(width, height)) {
            // Only thumbnails can be served here.
            return null;
        }
        final ThumbFetcher accessor =
            ThumbFetcher.buildImageFetcher(
                    context,
                    model);
        // The cache key is the URI alone, because the size has already been checked to be a
        // thumbnail size.
        return new ModelLoader.LoadData<>(
                new ObjectKey(model),
                accessor);
    }

    @Override
    public boolean handles(final Uri model) {
        return MediaStoreUtil.isMediaStoreUri(model) && !model.getPathSegments().contains("video");
    }
}
