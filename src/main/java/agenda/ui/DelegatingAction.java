package agenda.ui;

public final class DelegatingAction extends jc.i_2 implements ic.a_2 {
    public DelegatingAction(ic.a_2<xb.q_2> callback) {
        super(0);
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        // Any result from the callback is discarded.
        this.callback.invoke();
        return xb.q_2.a;
    }

    public final ic.a_2<xb.q_2> callback;
}
