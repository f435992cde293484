package glide;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Loads GlideUrl models as streams through HttpUrlFetcher, using the timeout from the request
 * options.
 */
public class GlideUrlLoader implements ModelLoader<GlideUrl, InputStream> {
    /**
     * Timeout handed to the fetcher.
     */
    public static final Option<Integer> TIMEOUT = Option.memory(
            "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout",
            2500);
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    /**
     * Factory for {@link GlideUrlLoader}s; all loaders it builds share one model cache.
     */
    public static class GlideUrlLoaderFactory
        implements ModelLoaderFactory<GlideUrl, InputStream> {
        /**
         * Holds up to 500 entries, shared by every loader this factory builds.
         */
        public final ModelCache<GlideUrl, GlideUrl> modelCache =
            new ModelCache<>(500L);

        @Override
        public ModelLoader<GlideUrl, InputStream> build(
                final MultiModelLoaderFactory multiFactory) {
            return new GlideUrlLoader(modelCache);
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            final GlideUrl model,
            final int width,
            final int height,
            final Options options) {
        // Reuse a cached equal model where one exists, else cache this one.
        GlideUrl url = model;
        // Without a cache, every request uses its own model.
        if (modelCache != null) {
            // Width and height are fixed at 0, so the cache matches on the model alone.
            url = modelCache.get(model, 0, 0);
            if (url == null) {
                url = model;
                modelCache.put(model, 0, 0, url);
            }
        }

        // Uses the TIMEOUT option, which defaults to 2500 when unset.
        final int timeout = options.get(TIMEOUT);
        return new ModelLoader.LoadData<>(
                url, new HttpUrlFetcher(url, timeout));
    }

    public GlideUrlLoader(
            final ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(final GlideUrl model) {
        // Accepts every GlideUrl.
        return true;
    }
}
