/*
 * Successful Resource state carrying the loaded data, which may be null; equality, hashing and
 * text all delegate to that data.
 */
package repository;

import java.util.Objects;

public final class SuccessResult<T> extends Resource<T> {
    public final T data;

    public SuccessResult(T data) {
        super(null);
        this.data = data;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SuccessResult)) return false;
        return Objects.equals(data, ((SuccessResult) o).data);
    }

    @Override
    public int hashCode() {
        T data = this.data;
        // A null payload hashes to 0, consistent with equals treating two null payloads as equal.
        return data == null ? 0 : data.hashCode();
    }

    @Override
    public String toString() {
        return "Success(data=" + data + ")";
    }
}
