/*
 * Holds a domain's profile as raw JSON text alongside a numeric id, as an immutable value. A
 * shared, lazily created Moshi adapter for the Profile type sits beside it; callers can use it to
 * turn profileJson into a Profile object. The adapter is built only when first read, through the
 * nested initializer, which asks MoshiProvider for its Moshi instance. Equality and hashing
 * compare the raw JSON strings, not parsed profiles, so JSON that differs only in spacing is
 * unequal.
 */
package app.entity;

import app.json.MoshiProvider;

import com.ralrolor.android.data.api.model.Profile;
import com.squareup.moshi.JsonAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProfileEntity {

    public final long id;

    @NotNull
    public final String domain;

    @NotNull
    public final String profileJson;

    /**
     * Only this flag-mask constructor exists here. An odd defaults value forces id to 0, and an
     * even one keeps the passed id.
     */
    public ProfileEntity(long id, @NotNull String domain, @NotNull String profileJson, int defaults) {
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(profileJson, "profileJson");
        // Bit 0 of defaults selects the default id of 0.
        this.id = (defaults & 1) != 0 ? 0L : id;
        this.domain = domain;
        this.profileJson = profileJson;
    }

    public static final ProfileEntity Companion = null;

    /**
     * Shared by every ProfileEntity. The adapter is created on the first getValue call and reused
     * after that, so the Moshi instance is not touched until a profile is first converted.
     */
    @NotNull
    public static final Lazy<JsonAdapter<Profile>> profileAdapter = LazyKt.lazy(
            ProfileAdapterInitializer.INSTANCE);

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof ProfileEntity)) return false;

        ProfileEntity that = (ProfileEntity) o;

        if (id != that.id) return false;
        if (!Intrinsics.areEqual(domain, that.domain)) return false;
        return Intrinsics.areEqual(profileJson, that.profileJson);
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + domain.hashCode();
        result = 31 * result + profileJson.hashCode();
        return result;
    }

    @NotNull
    @Override
    public String toString() {
        return "ProfileEntity(id=" + id + ", domain=" + domain + ", profileJson=" + profileJson +
                ')';
    }

    /**
     * Kotlin zero-argument function object that serves as the lazy initializer above. A single
     * shared INSTANCE is enough because it holds no state.
     */
    public static final class ProfileAdapterInitializer extends Lambda<JsonAdapter<Profile>> implements Function0<JsonAdapter<Profile>> {
        @NotNull
        public static final ProfileAdapterInitializer INSTANCE = new ProfileAdapterInitializer();

        @Override
        @NotNull
        public final JsonAdapter<Profile> invoke() {
            // Builds a reflective or generated Moshi adapter for Profile from the shared Moshi
            // instance. It runs once per lazy holder.
            return MoshiProvider.getMoshi().adapter(Profile.class);
        }

        public ProfileAdapterInitializer() {
            // The 0 passed up is the function's arity, meaning invoke takes no arguments.
            super(0);
        }
    }
}
