package agenda.ui;

import java.util.Objects;

import app.calendar.CalendarInfo;
import com.ralrolor.android.ui.event.agenda.myAgenda.MyAgendaFragment;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CalendarChosenAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public CalendarChosenAction(MyAgendaFragment fragment, kotlin.jvm.functions.Function0<kotlin.Unit> onDone) {
        super(1);
        this.fragment = fragment;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object chosenCalendar) {
        // The cast throws ClassCastException if the argument is not a CalendarInfo.
        CalendarInfo calendar = (CalendarInfo) chosenCalendar;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(calendar, "chosenCalendar");
        MyAgendaFragment fragment = this.fragment;
        MyAgendaViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetDefaultCalendarSuspendLambda(viewModel, calendar, null));
        // onDone is called as soon as the call above returns, so anything that call schedules may
        // still be pending.
        this.onDone.invoke();
        return kotlin.Unit.INSTANCE;
    }

    public final MyAgendaFragment fragment;
    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDone;
}
