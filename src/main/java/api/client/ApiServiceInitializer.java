package api.client;

import app.api.ActivationApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Retrofit;

/**
 * Initializer for the {@link ActivationApi}, that is assigned the first time it is accessed.
 */
public final class ApiServiceInitializer extends Lambda implements Function0 {

    public final static ApiServiceInitializer INSTANCE = new ApiServiceInitializer();

    @Override
    public ActivationApi invoke() {

        // Reading retrofit here creates it if needed, so ActivationApi calls use the fixed base
        // URL without a session token.
        Retrofit retrofit = (Retrofit) ApiClientRegistry.retrofit.getValue();
        final ActivationApi service = retrofit.create(ActivationApi.class);

        return service;

    }

    public ApiServiceInitializer() {
        super(0);
    }
}
