/*
 * Adds a "SessionToken" header to each outgoing request for one event domain. intercept blocks the
 * OkHttp call thread with runBlocking while applyAuthResourceCoroutine yields a Resource for the
 * domain. A success adds its data as the header, a loading or error result sends the request
 * unchanged, and any other Resource type throws UnexpectedResultException.
 */
package api.client;

import exceptions.UnexpectedResultException;

import java.io.IOException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

public final class SessionTokenInterceptor implements Interceptor {
    public final String domain;

    public SessionTokenInterceptor(String domain) {
        this.domain = domain;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Function2<CoroutineScope, Continuation<? super Resource<String>>, Object> task = (scope, cont) -> ApplyAuthResourceCoroutineKt.applyAuthResourceCoroutine(scope, domain, cont);
        Resource<String> tokenResource;
        Request newRequest;

        try {
            // runBlocking holds the calling thread until the coroutine finishes, so a slow token
            // lookup delays the request itself.
            tokenResource = (Resource<String>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, task);
        } catch (InterruptedException e) {
            // passed on unchecked, as the interceptor does not declare it
            throw rethrow(e);
        }

        if (tokenResource instanceof LoadingResult
                || tokenResource instanceof ErrorResult) {
            // if result is Error or Loading pass original request
            newRequest = chain.request();
        } else if (tokenResource instanceof SuccessResult) {

            // proceed with request adding token from token resource
            newRequest = chain.request()
                    .newBuilder()
                    .addHeader("SessionToken", ((SuccessResult<String>) tokenResource).data)
                    .build();
        } else {
            throw new UnexpectedResultException();
        }

        return chain.proceed(newRequest);
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged. T is inferred as an
     * unchecked type at the call site, which is why no throws clause is needed. The
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
     * that branch as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
