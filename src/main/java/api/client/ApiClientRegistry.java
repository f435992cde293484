package api.client;

import android.app.Application;

import app.api.AppApiService;
import app.json.MoshiProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import okhttp3.OkHttpClient;

import repository.Repository;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

final public class ApiClientRegistry {

    public static Application appContext;

    public final static ApiClientRegistry INSTANCE = new ApiClientRegistry();

    /*
    region members
    */
    public final static Repository sessionStore = new Repository();
    public final static Map<String, AppApiService> servicesByDomain = new LinkedHashMap<>();
    public final static Lazy apiService = LazyKt.lazy(ApiServiceInitializer.INSTANCE);
    public final static Lazy retrofit = LazyKt.lazy(RetrofitInitializer.INSTANCE);
    public final static Lazy httpClientBuilder = LazyKt.lazy(HttpClientInitializer.INSTANCE);
    /*
    endregion members
    */

    /**
     * get the event service
     * @param eventDomain the event domain url
     * @return the service for the event domain
     */
    public final AppApiService getService(String eventDomain) {

        // look up the service already created for the domain
        AppApiService service = servicesByDomain.get(eventDomain);
        if (service == null) {
            Retrofit.Builder builder = new Retrofit.Builder();

            builder.baseUrl(System.getProperty("ralrolor.api.url", eventDomain.contains("://") ? eventDomain : "https://" + eventDomain));

            // create the client from a copy of the shared builder, so each domain gets only its own interceptors
            OkHttpClient.Builder httpClient = ((OkHttpClient.Builder) httpClientBuilder.getValue()).build().newBuilder();

            // Interceptors added to the shared builder run first, so the logging interceptor sees
            // each request before the SessionToken header is added.
            httpClient.addInterceptor(new SessionTokenInterceptor(eventDomain));
            // Added after the token interceptor, so on the way back it sees the response first and
            // can react to a 401 for this domain.
            httpClient.addInterceptor(new UnauthorizedInterceptor(eventDomain));

            OkHttpClient okHttpClient = httpClient.build();

            builder.client(okHttpClient);

            // add the converter
            MoshiConverterFactory factory =
                    MoshiConverterFactory.create(MoshiProvider.getMoshi());
            builder.addConverterFactory(factory);

            Retrofit newService = builder.build();
            // create the service
            service = newService.create(AppApiService.class);
            // There is no lock around this lookup and put.
            servicesByDomain.put(eventDomain, service);
        }
        return service;
    }

}
