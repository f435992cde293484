/*
 * Runs when a user picks a calendar: it casts the argument to CalendarInfo and checks it is not
 * null. It then launches a coroutine in the fragment's view model scope that runs
 * SetDefaultCalendarContinuation with that calendar, and finally calls onDone. The launch only
 * schedules the work, so onDone runs without waiting for the coroutine to finish.
 */
package app.sessiondetails;

import app.calendar.CalendarInfo;
import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionDetailsFragment;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class CalendarChosenHandler extends Lambda implements Function1 {
    public final SessionDetailsFragment fragment;
    public final Function0<Unit> onDone;

    public CalendarChosenHandler(SessionDetailsFragment fragment, Function0<Unit> onDone) {
        super(1);
        this.fragment = fragment;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object value) {
        // A value of another type throws ClassCastException here, while null passes the cast and
        // is rejected on the next line with the name chosenCalendar.
        CalendarInfo chosenCalendar = (CalendarInfo) value;
        Intrinsics.checkNotNullParameter(chosenCalendar, "chosenCalendar");
        SessionDetailsFragment fragment = this.fragment;
        int defaultIndex = SessionDetailsFragment.DEFAULT_INDEX;
        SessionDetailsViewModel viewModel = fragment.getViewModel();
        // A null view model throws before anything is launched, so onDone is not called in that
        // case.
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetDefaultCalendarContinuation(viewModel, chosenCalendar, null));
        this.onDone.invoke();
        return Unit.INSTANCE;
    }
}
