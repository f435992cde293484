package app.store;

/**
 * Marks an entry kept in a store (see Holder).
 */
public interface Entry {
}
