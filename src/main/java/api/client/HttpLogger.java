/*
 * Forwards each line from OkHttp's logging interceptor to Timber at debug level. The "OkHttp" tag
 * applies only to the next log call on that thread.
 */
package api.client;

import okhttp3.logging.HttpLoggingInterceptor;

import timber.log.Timber;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    public final static HttpLogger INSTANCE = new HttpLogger();

    @Override
    public final void log(String message) {
        Timber.Forest logger = Timber.Forest;
        logger.tag("OkHttp");
        logger.d(message);
    }

}
