/*
 * Zero-argument function that builds the Moshi adapter for a list of ValidationError; ErrorResult
 * uses it as the initializer of its lazy adapter.
 */
package repository;

import com.ralrolor.android.data.api.model.ValidationError;

import java.util.List;

import com.squareup.moshi.Types;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.json.MoshiProvider;

public final class ValidationErrorsFactory extends Lambda implements Function0 {
    public static final ValidationErrorsFactory INSTANCE = new ValidationErrorsFactory();

    public ValidationErrorsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        // newParameterizedType supplies the generic List<ValidationError> type, which a plain
        // class literal cannot express.
        return MoshiProvider.getMoshi().adapter(Types.newParameterizedType(List.class, ValidationError.class));
    }
}
