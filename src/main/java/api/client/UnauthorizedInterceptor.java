/*
 * Watches responses for one event domain. On a 401 it clears the logged-in event in the shared
 * session store, launches purgeEventCoroutine for the domain in GlobalScope without waiting for
 * it, and opens ActivationActivity. The 401 response is still returned to the caller unchanged.
 */
package api.client;

import android.app.Application;
import android.content.Intent;

import com.ralrolor.android.ui.activation.ActivationActivity;

import java.io.IOException;

import kotlin.jvm.internal.Ref;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class UnauthorizedInterceptor implements Interceptor {
    public final String domain;

    public UnauthorizedInterceptor(String domain) {
        this.domain = domain;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The request is sent first, so only the server's answer decides whether the session is
        // dropped.
        Response originalResponse = chain.proceed(chain.request());
        if (originalResponse.code() == 401) {
            ApiClientRegistry.sessionStore.setLoggedInEvent(null);

            final String url = domain;
            final Ref.BooleanRef result = new Ref.BooleanRef();
            // The purge runs on its own and may finish after this response has already been
            // returned.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> PurgeEventCoroutineKt.purgeEventCoroutine(scope, url, result, cont));

            Intent wIntent = new Intent(ApiClientRegistry.appContext, ActivationActivity.class);
            // NEW_TASK is needed because the activity is started from an Application context.
            // CLEAR_TOP with SINGLE_TOP brings an existing ActivationActivity forward instead of
            // stacking a new one.
            wIntent.addFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Application appContext = ApiClientRegistry.appContext;
            // If appContext has not been set, no activity opens, but the session is still cleared
            // and the purge still starts.
            if (appContext != null) {
                appContext.startActivity(wIntent);
            }
        }
        return originalResponse;
    }
}
