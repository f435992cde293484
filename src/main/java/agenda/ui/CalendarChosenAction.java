/*
 * A one-argument callback that takes a CalendarInfo and launches SetDefaultCalendarSuspendLambda
 * in the view model's coroutine scope with it. It then invokes onDone.
 */
package agenda.ui;

import java.util.Objects;

import app.calendar.CalendarInfo;
import com.ralrolor.android.ui.event.agenda.myAgenda.MyAgendaFragment;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CalendarChosenAction extends Lambda implements Function1 {
    public CalendarChosenAction(MyAgendaFragment fragment, Function0<Unit> onDone) {
        super(1);
        this.fragment = fragment;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object chosenCalendar) {
        CalendarInfo calendar = (CalendarInfo) chosenCalendar;
        // The cast on the previous line already throws ClassCastException for a non-CalendarInfo
        // argument; this check then rejects null with a message naming chosenCalendar.
        Intrinsics.checkNotNullParameter(calendar, "chosenCalendar");
        MyAgendaFragment fragment = this.fragment;
        MyAgendaViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        // launch returns without waiting, so onDone below can run before the coroutine finishes;
        // viewModelScope cancels the job if the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetDefaultCalendarSuspendLambda(viewModel, calendar, null));
        this.onDone.invoke();
        return Unit.INSTANCE;
    }

    public final MyAgendaFragment fragment;
    public final Function0<Unit> onDone;
}
