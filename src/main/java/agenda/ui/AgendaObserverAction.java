/*
 * A no-argument callback that gets the fragment's view model, wraps an
 * AddSessionsToCalendarCoroutine for it in a LiveData run on the IO dispatcher, and observes that
 * LiveData for as long as the fragment's view lives. Results go to a MyAgendaObserver2 built with
 * the fragment and the value 4.
 */
package agenda.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ralrolor.android.ui.event.agenda.myAgenda.MyAgendaFragment;

import java.util.Objects;

import androidx.lifecycle.CoroutineLiveDataKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AgendaObserverAction extends Lambda implements Function0 {
    public AgendaObserverAction(MyAgendaFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        MyAgendaFragment fragment = this.fragment;
        MyAgendaViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // With the 5000 ms timeout, the liveData builder lets the block keep running for five
        // seconds after the last observer goes away before cancelling it.
        LiveData result = CoroutineLiveDataKt.liveData(Dispatchers.getIO(), 5000L, new AddSessionsToCalendarCoroutine(viewModel));
        LifecycleOwner owner = this.fragment.getViewLifecycleOwner();
        MyAgendaFragment observerFragment = this.fragment;
        // This is the same observer class AgendaRefreshAction uses, but with 4 where that class
        // passes 5.
        result.observe(owner, new MyAgendaObserver2(observerFragment, 4));
        return Unit.INSTANCE;
    }

    public final MyAgendaFragment fragment;
}
