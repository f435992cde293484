/*
 * Builds the shared OkHttpClient.Builder the first time ApiClientRegistry.httpClientBuilder is
 * read. It holds one interceptor, which passes each request and response to HttpLogger. Both the
 * Retrofit initializer and the per-domain services build their clients from this builder.
 */
package api.client;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Initializer for the {@link OkHttpClient.Builder}, that is assigned the first time it is accessed.
 */
public final class HttpClientInitializer extends Lambda implements Function0 {

    public final static HttpClientInitializer INSTANCE = new HttpClientInitializer();

    @Override
    public OkHttpClient.Builder invoke() {
        OkHttpClient.Builder builder;

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(HttpLogger.INSTANCE);
        // At BODY level the interceptor logs headers and full bodies, so every payload reaches the
        // debug log.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder = new OkHttpClient.Builder();
        builder.addInterceptor(logging);

        return builder;

    }

    public HttpClientInitializer() {
        super(0);
    }

}
