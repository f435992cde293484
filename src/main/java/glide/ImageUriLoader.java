package glide;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

import app.util.b_2;
import app.imagecache.Options;
import mediastore.ThumbFetcher;
import model.ModelLoader;
import model.ModelLoaderFactory;
import model.MultiModelLoaderFactory;
import signature.ObjectKey;

/**
 * Serves media-store thumbnails for image URIs.
 */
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
    }

    public final Context context;

    public ImageUriLoader(final Context context) {
        // Keeps the application context, so the loader does not hold an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            final Uri model,
            final int width,
            final int height,
            final Options options) {
        // Returning null lets other loaders handle this request.
        if (!b_2.o(width, height)) {
            // Only thumbnails can be served here.
            return null;
        }
        final ThumbFetcher accessor =
            ThumbFetcher.build(
                    context,
                    model,
                    new ThumbFetcher.ImageThumbnailQuery(
                        context.getContentResolver()));
        // The cache key is the URI alone.
        return new ModelLoader.LoadData<>(
                new ObjectKey(model),
                accessor);
    }

    @Override
    public boolean handles(final Uri model) {
        // Takes matching URIs with no "video" path segment. VideoUriLoader takes those with one,
        // so the two never overlap.
        return b_2.n(model) && !model.getPathSegments().contains("video");
    }
}
