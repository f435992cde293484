/*
 * Wraps a typed Function0<Unit> as a raw zero-argument Kotlin lambda; invoking it runs action and
 * always returns Unit.
 */
package app.sessiondetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitCallback extends Lambda implements Function0 {
    public final Function0<Unit> action;

    public UnitCallback(Function0<Unit> action) {
        super(0);
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
