/*
 * Holds a domain's stored password with a numeric id, as an immutable value. The password alone
 * may be null, and equality, hashing and the text form all treat null as a value of its own. Two
 * constructors exist: one takes the id as given, the other can replace it with 0 through a flag
 * mask.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PasswordEntity {

    public final long id;

    @NotNull
    public final String domain;

    @Nullable
    public final String password;

    /**
     * Any odd defaults value, such as 1 or 3, stores id 0 whatever id was passed. Even values,
     * such as 0 or 2, keep the passed id, so id 7 with defaults 2 stays 7.
     */
    public PasswordEntity(long id, @NotNull String domain, @Nullable String password, int defaults) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        // Bit 0 of defaults selects the default id of 0.
        this.id = (defaults & 1) != 0 ? 0L : id;
        this.domain = domain;
        this.password = password;
    }

    public PasswordEntity(long id, @NotNull String domain, @Nullable String password) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        this.id = id;
        this.domain = domain;
        this.password = password;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof PasswordEntity)) return false;

        PasswordEntity that = (PasswordEntity) o;

        if (id != that.id) return false;
        if (!Intrinsics.areEqual(domain, that.domain)) return false;
        return Intrinsics.areEqual(password, that.password);
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + domain.hashCode();
        // A null password adds 0 here, so a null password and one whose hash is 0 differ only in
        // equals.
        result = 31 * result + (password != null ? password.hashCode() : 0);
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "PasswordEntity(id=" + id + ", domain=" + domain + ", password=" + password + ')';
    }
}
