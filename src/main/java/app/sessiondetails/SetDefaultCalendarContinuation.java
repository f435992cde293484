/*
 * Coroutine body that stores one calendar's id as the default calendar in the view model's
 * repository. invoke asks create for a new instance bound to the given completion and runs its
 * body. Each call therefore starts from fresh state that holds the same view model and calendar.
 */
package app.sessiondetails;

import app.calendar.CalendarInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import repository.Repository;

@DebugMetadata(c = "com.ralrolor.android.ui.event.agenda.sessionDetails.SessionDetailsViewModel$setDefaultCalendar$1", f = "SessionDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetDefaultCalendarContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SessionDetailsViewModel viewModel;
    public final CalendarInfo calendar;

    @Override
    public final Object invokeSuspend(Object data) {
        // Rethrows the failure if the coroutine was resumed with one; otherwise the body runs
        // straight through and returns Unit.
        ResultKt.throwOnFailure(data);

        Repository repository = this.viewModel.getRepository();
        long calendarId = this.calendar.calendarId;
        // The repository receives the id boxed as a Long.
        repository.setDefaultCalendarId(new Long(calendarId));

        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SetDefaultCalendarContinuation) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new SetDefaultCalendarContinuation(this.viewModel, this.calendar, (Continuation) completion);
    }

    public SetDefaultCalendarContinuation(SessionDetailsViewModel viewModel, CalendarInfo calendar, Continuation<? super SetDefaultCalendarContinuation> completion) {
        // Arity 2 matches the two-argument invoke.
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.calendar = calendar;
    }
}
