package app.imagecache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A key that can add itself to a disk cache key through a {@link MessageDigest}.
 */
public interface CacheKey {
  Charset CHARSET = Charset.forName("UTF-8");

  void updateDiskCacheKey(MessageDigest messageDigest);

  /**
   * Redeclared so implementors define equality; equal keys should add the same bytes to the
   * digest.
   */
  boolean equals(Object other);

  int hashCode();
}
