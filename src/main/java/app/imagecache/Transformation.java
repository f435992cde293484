package app.imagecache;

import android.content.Context;

import engine.CalendarEvent;

/**
 * Transforms a resource to the given size.
 *
 * @param <T> The type of resource this transformation runs on.
 */
public interface Transformation<T> extends CacheKey {

  /**
   * Returns the transformed resource; outWidth and outHeight give the target size.
   */
  CalendarEvent<T> transform(Context context, CalendarEvent<T> resource, int outWidth, int outHeight);
}
