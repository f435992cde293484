package app.imagecache;

import com.bumptech.glide.load.EncodeStrategy;

import engine.CalendarEvent;

/**
 * An {@link Encoder} for resources.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder<CalendarEvent<T>> {

  /**
   * Returns the {@link EncodeStrategy} to use with the given options.
   *
   * @param options The set of options to apply when encoding.
   */
  EncodeStrategy getEncoder(Options options);
}
