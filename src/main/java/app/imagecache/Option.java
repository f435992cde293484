package app.imagecache;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * A named option with a default value. Options made by {@link #memory(String, Object)} do not
 * change the disk cache key.
 *
 * @param <T> the type of the option's value
 * @see Options
 */
public final class Option<T> {
  /**
   * Adds nothing to the digest, so options using it never change the disk cache key.
   */
  public static final CacheKeyUpdater<Object> EMPTY_UPDATER =
      new CacheKeyUpdater<Object>() {
          @Override
          public void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
            // Do nothing.
          }
      };

  public final String key;
  public final T value;
  public final CacheKeyUpdater<T> updater;
  /**
   * Filled in lazily by Options. It is volatile so other threads see the bytes; threads that race
   * may each encode them, but the result is the same.
   */
  public volatile byte[] keyBytes;

  public Option(String key, T defaultValue, CacheKeyUpdater<T> updater) {
    // The key must be non-empty because equality and hashing use only the key.
    if (TextUtils.isEmpty(key)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
    this.key = key;
    this.value = defaultValue;
    // A null updater is rejected with NullPointerException; memory options use EMPTY_UPDATER
    // instead.
    Objects.requireNonNull(updater, "Argument must not be null");
    this.updater = updater;
  }

  /**
   * Returns a new option with a default value that doesn't affect the disk cache key.
   *
   * @param <T> the type for values for the key
   * @param key not an empty string
   * @param defaultValue the default value
   */
  @SuppressWarnings("unchecked")
  public static <T> Option<T> memory(String key, T defaultValue) {
    return new Option<T>(key, defaultValue, (CacheKeyUpdater<T>) EMPTY_UPDATER);
  }


  @Override
  public boolean equals(Object o) {
    // Options with the same key are equal even with different defaults or updaters, so they share
    // one slot in Options.
    if (o instanceof Option) {
      Option<?> other = (Option<?>) o;
      return key.equals(other.key);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  @Override
  public String toString() {
    return "Option{" + "key='" + key + '\'' + '}';
  }

  /**
   * Callback that may add an option's value to the disk cache key.
   *
   * @param <T> the type of value for the callback to check
   */
  public interface CacheKeyUpdater<T> {

    void update(byte[] keyBytes, T value, MessageDigest messageDigest);
  }
}
