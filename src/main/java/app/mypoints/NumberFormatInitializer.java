/*
 * Zero-argument function that supplies a general number formatter for the default locale. The
 * adapter passes it to Kotlin's lazy to format point totals.
 */
package app.mypoints;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class NumberFormatInitializer extends Lambda<NumberFormat> implements Function0<NumberFormat> {
    @NotNull
    public static final NumberFormatInitializer INSTANCE = new NumberFormatInitializer();

    @Override
    @NotNull
    public final NumberFormat invoke() {
        // The locale is read on each call, so a formatter made after a locale change follows the
        // new locale.
        return NumberFormat.getNumberInstance(Locale.getDefault());
    }

    public NumberFormatInitializer() {
        super(0);
    }
}
