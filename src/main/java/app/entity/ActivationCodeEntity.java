/*
 * Holds one activation code together with its numeric id and the domain it belongs to, as an
 * immutable value. Equality, hashing and the text form each cover exactly these three fields. The
 * constructor throws if either string is null.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivationCodeEntity {
    public final long id;

    @NotNull
    public final String domain;

    @NotNull
    public final String activationCode;

    /**
     * Kotlin's null check throws before any field is assigned, so a half-built instance cannot
     * exist.
     */
    public ActivationCodeEntity(long id, @NotNull String domain, @NotNull String activationCode) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        this.id = id;
        this.domain = domain;
        this.activationCode = activationCode;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof ActivationCodeEntity)) return false;

        ActivationCodeEntity that = (ActivationCodeEntity) o;

        if (id != that.id) return false;
        if (!Intrinsics.areEqual(domain, that.domain)) return false;
        return Intrinsics.areEqual(activationCode, that.activationCode);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its upper and lower halves, then mixes in
        // each string with the usual multiplier of 31.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + domain.hashCode();
        result = 31 * result + activationCode.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "ActivationCodeEntity(id=" + id + ", domain=" + domain + ", activationCode=" +
                activationCode + ')';
    }
}
