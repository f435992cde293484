package app.imagecache;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Encoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * An {@link Encoder} for resources.
 *
 * @param <T> The type of the data contained by the resource.
 */
public interface ResourceEncoder<T> extends Encoder<Resource<T>> {

  /**
   * Returns the {@link EncodeStrategy} to use with the given options.
   *
   * @param options The set of options to apply when encoding.
   */
  EncodeStrategy getEncoder(Options options);
}
