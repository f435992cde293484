package app.imagecache;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * Transforms a resource to the given size.
 *
 * @param <T> The type of resource this transformation runs on.
 */
public interface Transformation<T> extends CacheKey {

  /**
   * Returns the transformed resource; outWidth and outHeight give the target size.
   */
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
