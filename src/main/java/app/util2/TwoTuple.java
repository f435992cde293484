/*
 * Immutable pair whose equality and hash depend only on its two elements, either of which may be
 * null.
 */
package app.util2;

import java.util.Objects;

public class TwoTuple<F, S> {
    public final F first;
    public final S second;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TwoTuple)) {
            return false;
        }
        TwoTuple other = (TwoTuple)o;
        if (!Objects.equals(other.first, first)) return false;

        Object otherSecond = other.second;
        Object thisSecond = second;
        // Matches only when both elements are equal by Objects.equals; type parameters are not
        // compared.
        return !Objects.equals(otherSecond, thisSecond) ? false : true;
    }

    public TwoTuple(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int hashCode() {
        Object obj = first;
        int firstHash = obj == null ? 0 : obj.hashCode();

        obj = second;

        // XOR with null counted as 0, so (a, b) and (b, a) hash alike and ("x", "x") hashes to 0.
        return firstHash ^ (obj != null ? obj.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb;
        // Prints as Pair{first second}, e.g. Pair{1 null}.
        sb = new StringBuilder("Pair{");
        sb.append(first);
        sb.append(" ");
        sb.append(second);
        sb.append("}");

        return sb.toString();
    }
}
