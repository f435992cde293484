package app.imagecache;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.security.MessageDigest;

import com.bumptech.glide.util.CachedHashCodeArrayMap;

/**
 * A set of {@link Option} values keyed by their option.
 */
public final class Options implements CacheKey {
  public final ArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Each option's updater decides what it adds to the digest; memory options add nothing.
    for (int i = 0; i < values.size(); i++) {
      Option option = values.keyAt(i);
      Object value = values.valueAt(i);
      Option.CacheKeyUpdater updater = option.updater;
      // The key bytes are encoded once and kept on the option
      if (option.keyBytes == null) {
        option.keyBytes = option.key.getBytes(CHARSET);
      }
      updater.update(option.keyBytes, value, messageDigest);
    }
  }

  /**
   * Returns the value set for the given option, or the option's default value if none is set.
   *
   * @param option the Option
   * @param <T> type for values for options
   */
  @SuppressWarnings("unchecked")
  public <T> T get(Option<T> option) {
    // The key is looked up first so that a value explicitly stored as null is returned instead of
    // the default.
    return values.indexOfKey(option) >= 0 ? (T) values.getOrDefault(option, null)
        : option.value;
  }

  public void putAll(Options other) {
    // Entries from other replace entries here whose options have the same key.
    values.putAll((SimpleArrayMap<Option<?>, Object>) other.values);
  }

  @Override
  public boolean equals(Object o) {
    if (o instanceof Options) {
      Options other = (Options) o;
      // Compares only the values that were set; two sets that differ only in options left at their
      // defaults are not equal.
      return values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }

  @Override
  public String toString() {
    return "Options{" + "values=" + values + '}';
  }
}
