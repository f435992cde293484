package repository;

import com.ralrolor.android.data.api.model.ValidationError;

import java.util.List;

import jb.f0_2;
import jb.k0_2;

import jc.i_2;

import app.json.MoshiProvider;

public final class ValidationErrorsFactory extends i_2 implements ic.a_2 {
    public static final ValidationErrorsFactory INSTANCE = new ValidationErrorsFactory();

    public ValidationErrorsFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        f0_2 moshi = MoshiProvider.getMoshi();
        // Asks the shared Moshi instance for an adapter for lists of ValidationError.
        return moshi.b(k0_2.e(List.class, ValidationError.class));
    }
}
