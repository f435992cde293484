/*
 * Lets Glide load a java.net.URL by wrapping it in a GlideUrl. The request, with its width, height
 * and options unchanged, goes to whichever GlideUrl-to-InputStream loader the factory obtains from
 * the MultiModelLoaderFactory. It accepts every URL and leaves all fetching and caching to that
 * delegate.
 */
package glide;

import java.io.InputStream;
import java.net.URL;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class UrlLoader implements ModelLoader<URL, InputStream> {
    /**
     * Factory for {@link UrlLoader}s.
     */
    public static class UrlLoaderFactory
        implements ModelLoaderFactory<URL, InputStream> {
        @Override
        public ModelLoader<URL, InputStream> build(
                final MultiModelLoaderFactory multiFactory) {
            // The delegate is looked up in Glide's registry when the loader is built, so it is
            // whatever loader is registered for GlideUrl at that time.
            return new UrlLoader(
                multiFactory.build(
                    GlideUrl.class,
                    InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }
    }
    public final ModelLoader<GlideUrl, InputStream> urlLoader;

    public UrlLoader(
            final ModelLoader<GlideUrl, InputStream> concreteLoader) {
        urlLoader = concreteLoader;
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(
            final URL model,
            final int width,
            final int height,
            final Options options) {
        // A new GlideUrl is made on each call. Whether it matches an earlier request is up to the
        // delegate.
        return urlLoader.buildLoadData(
            new GlideUrl(model),
            width,
            height,
            options);
    }

    @Override
    public boolean handles(final URL model) {
        return true;
    }
}
