/*
 * Reports a failed database query as an unchecked exception carrying a message and an integer
 * code. Unlike Throwable's identity equality, two instances with the same message and code are
 * equal and hash alike.
 */
package db.error;

import kotlin.jvm.internal.Intrinsics;

public final class DbQueryException extends RuntimeException {

    /**
     * The exception's own copy of the message, returned by getMessage and checked for null only
     * after super has run.
     */
    public final String message;

    public final int code;

    public DbQueryException(String message, int code) {
        super(message);
        Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.code = code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DbQueryException)) {
            return false;
        }
        DbQueryException other = (DbQueryException) obj;
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return this.code == other.code;
    }

    @Override
    public int hashCode() {
        return this.message.hashCode() * 31 + this.code;
    }

    @Override
    public String toString() {
        return "DbQueryException(message=" + this.message + ", code=" + this.code + ')';
    }
}
