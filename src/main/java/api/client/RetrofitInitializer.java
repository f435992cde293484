/*
 * Builds the Retrofit instance behind ApiClientRegistry.retrofit on first access, and
 * ApiServiceInitializer creates ActivationApi from it. The base URL comes from the system property
 * "ralrolor.api.url", with a fixed default. The client has the logging interceptor but none of the
 * session or 401 interceptors that getService adds per domain. Bodies are converted with the
 * shared Moshi.
 */
package api.client;

import app.json.MoshiProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Initializer for the {@link Retrofit} instance, that is assigned the first time it is accessed.
 */
public final class RetrofitInitializer extends Lambda implements Function0 {

    public final static RetrofitInitializer INSTANCE = new RetrofitInitializer();

    @Override
    public Retrofit invoke() {
        Retrofit result;

        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(System.getProperty("ralrolor.api.url", "https://api.example"));

        // create the client
        OkHttpClient.Builder httpClient = (OkHttpClient.Builder) ApiClientRegistry.httpClientBuilder.getValue();
        // Builds straight from the shared builder without copying it; the builder is not changed
        // here, so later copies stay free of extra interceptors.
        OkHttpClient okHttpClient = httpClient.build();

        builder.client(okHttpClient);

        // add the converter
        MoshiConverterFactory factory =
                MoshiConverterFactory.create(MoshiProvider.getMoshi());
        builder.addConverterFactory(factory);
        result = builder.build();

        return result;
    }

    public RetrofitInitializer() {
        super(0);
    }

}
