package agenda.ui;

public final class DelegatingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public DelegatingAction(kotlin.jvm.functions.Function0<kotlin.Unit> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Any result from the callback is discarded.
        this.callback.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public final kotlin.jvm.functions.Function0<kotlin.Unit> callback;
}
