/*
 * Adapts a Function0<Unit> into a no-argument lambda object: invoke runs the stored callback, lets
 * any exception it throws pass to the caller, and returns Unit.INSTANCE.
 */
package agenda.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelegatingAction extends Lambda implements Function0 {
    public DelegatingAction(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        this.callback.invoke();
        return Unit.INSTANCE;
    }

    public final Function0<Unit> callback;
}
