/*
 * Folds one value into a running int hash, with null adding zero: acc 2, hash 3 and multiplier 31
 * give (2 + 3) * 31 = 155.
 */
package hashing;

/** Hash step of the models' hashCode: (acc + hash of value) * multiplier. */
public final class SessionDetails {
    public static int combineHash(Object value, int acc, int multiplier) {
        return (acc + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
