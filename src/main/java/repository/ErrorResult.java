/*
 * Failure state of a Resource, holding the throwable that ended a load. For HTTP failures it can
 * report whether the server answered 422. It can also parse the error body as a list of
 * ValidationError objects, using a Moshi adapter that ValidationErrorsFactory builds lazily and
 * that all instances share.
 */
package repository;

import okhttp3.ResponseBody;
import okio.BufferedSource;

import com.ralrolor.android.data.api.model.ValidationError;

import retrofit2.HttpException;
import retrofit2.Response;

import java.util.List;
import java.util.Objects;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ErrorResult<T> extends Resource<T> {

    public static final Lazy<JsonAdapter<List<ValidationError>>> validationErrorsLazy = LazyKt.lazy(ValidationErrorsFactory.INSTANCE);

    public final Throwable error;

    public ErrorResult(Throwable error) {
        super(null);
        this.error = error;
    }

    // 422: Unprocessable Entity
    public final boolean isValidationError() {
        Throwable error = this.error;
        // Non-HTTP errors, such as network failures, are never treated as validation errors.
        return error instanceof HttpException && ((HttpException) error).code() == 422;
    }

    public final List<ValidationError> getValidationErrors() {
        // Returns null unless the error is an HttpException with a response, error body and
        // source; any parse failure is rethrown unchanged.
        try {
            Throwable error = this.error;
            if (error instanceof HttpException) {
                Response<?> response = ((HttpException) error).response();
                if (response != null) {
                    ResponseBody body = response.errorBody();
                    if (body != null) {
                        BufferedSource source = body.source();
                        if (source != null) {
                            // Parsing reads from the body's source and consumes it, so a second
                            // call may not see the same content.
                            return validationErrorsLazy.getValue().fromJson(JsonReader.of(source));
                        }
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ErrorResult)) {
            return false;
        }
        return Objects.equals(error, ((ErrorResult) o).error);
    }

    @Override
    public int hashCode() {
        // Null-safe, matching equals, which compares errors with Objects.equals.
        return Objects.hashCode(error);
    }

    @Override
    public String toString() {
        return "Error(error=" + error + ")";
    }

    // Rethrows the original throwable unchanged, checked ones included.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
