/*
 * Supplies a number formatter for the default locale as a Kotlin lazy initializer, which
 * OverallListAdapter uses to print points, and reads the default locale again on each invoke.
 */
package app.leaderboard.overall;

import kotlin.jvm.functions.Function0;

import java.text.NumberFormat;
import java.util.Locale;

import kotlin.jvm.internal.Lambda;

public final class NumberFormatFactory extends Lambda<NumberFormat> implements Function0<NumberFormat> {
    public static final NumberFormatFactory INSTANCE = new NumberFormatFactory();

    public NumberFormatFactory() {
        super(0);
    }

    @Override
    public NumberFormat invoke() {
        return NumberFormat.getNumberInstance(Locale.getDefault());
    }
}
