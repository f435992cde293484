package repository;

import cf.i0_2;

import com.ralrolor.android.data.api.model.ValidationError;

import coroutines.retrofit.h_2;
import coroutines.retrofit.y_2;

import java.util.List;
import java.util.Objects;

import jb.s_2;

import xb.f_2;
import xb.g_2;
import xb.l_2;

public final class ErrorResult<T> extends Resource<T> {

    public static final f_2<s_2<List<ValidationError>>> validationErrorsLazy = g_2.a(ValidationErrorsFactory.INSTANCE);

    public final Throwable error;

    public ErrorResult(Throwable error) {
        super(null);
        this.error = error;
    }

    // 422: Unprocessable Entity
    public final boolean isValidationError() {
        Throwable error = this.error;
        // Only h_2 errors whose f is 422 count; any other throwable, null included, gives false.
        return error instanceof h_2 && ((h_2) error).f == 422;
    }

    /**
     * Returns null when the error is not h_2 or when g, its c, or the body's c() is null. A parse
     * failure propagates as the original throwable.
     */
    public final List<ValidationError> getValidationErrors() {
        try {
            Throwable error = this.error;
            if (error instanceof h_2) {
                y_2 response = ((h_2) error).g;
                if (response != null) {
                    i0_2 body = response.c;
                    if (body != null) {
                        pf.h_2 source = body.c();
                        if (source != null) {
                            s_2 adapter = (s_2) ((l_2) validationErrorsLazy).getValue();
                            return (List) adapter.b(new jb.y_2(source));
                        }
                    }
                }
            }
            return null;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword only satisfies Java's rule that this
            // path must end.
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
        // Two results are equal when their errors are equal, or when both errors are null.
        return Objects.equals(error, ((ErrorResult) o).error);
    }

    @Override
    public int hashCode() {
        return error.hashCode();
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
