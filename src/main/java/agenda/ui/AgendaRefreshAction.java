/*
 * A no-argument callback that observes the LiveData returned by the view model's
 * removeSessionsFromCalendar through a MyAgendaObserver2 built with the value 5. Unlike
 * AgendaObserverAction, the view model builds the LiveData, so its dispatcher and timeout are set
 * there.
 */
package agenda.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralrolor.android.ui.event.agenda.myAgenda.MyAgendaFragment;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class AgendaRefreshAction extends Lambda implements Function0 {
    public AgendaRefreshAction(MyAgendaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        MyAgendaFragment fragment = this.fragment;
        MyAgendaViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        LiveData result = viewModel.removeSessionsFromCalendar();
        // Fragment.getViewLifecycleOwner throws IllegalStateException when the fragment has no
        // view, so this callback must run only while the view exists.
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        MyAgendaFragment observerFragment = this.fragment;
        result.observe(owner, new MyAgendaObserver2(observerFragment, 5));
        return Unit.INSTANCE;
    }

    public final MyAgendaFragment fragment;
}
