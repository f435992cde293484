/*
 * Holds a session token for a domain with a numeric id, as an immutable value. Neither string may
 * be null, and both constructors check this before assigning anything. One constructor takes the
 * id as given, and the other may force it to 0 through a flag mask. Equality, hashing and the text
 * form cover all three fields, so two tokens for the same domain with different ids are unequal.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SessionTokenEntity {
    public final long id;

    @NotNull
    public final String domain;

    @NotNull
    public final String sessionToken;

    /**
     * Odd defaults values, such as 1, store id 0; even values keep the id passed in.
     */
    public SessionTokenEntity(long id, @NotNull String domain, @NotNull String sessionToken, int defaults) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        // Bit 0 of defaults selects the default id of 0.
        this.id = (defaults & 1) != 0 ? 0L : id;
        this.domain = domain;
        this.sessionToken = sessionToken;
    }

    /**
     * Stores the id unchanged, with no default handling.
     */
    public SessionTokenEntity(long id, @NotNull String domain, @NotNull String sessionToken) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        this.id = id;
        this.domain = domain;
        this.sessionToken = sessionToken;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof SessionTokenEntity)) return false;

        SessionTokenEntity that = (SessionTokenEntity) o;

        if (id != that.id) return false;
        if (!Intrinsics.areEqual(domain, that.domain)) return false;
        return Intrinsics.areEqual(sessionToken, that.sessionToken);
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + domain.hashCode();
        result = 31 * result + sessionToken.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "SessionTokenEntity(id=" + id + ", domain=" + domain + ", sessionToken=" +
                sessionToken + ')';
    }
}
