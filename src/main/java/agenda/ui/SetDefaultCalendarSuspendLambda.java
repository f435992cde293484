/*
 * Coroutine body that stores the chosen calendar's id as the repository's default calendar. The
 * view model and calendar are captured in the constructor. create copies them into a fresh
 * instance bound to a new continuation, and invoke builds that instance and runs invokeSuspend
 * with Unit. The body has no suspension points, so it finishes in one call.
 */
package agenda.ui;

import app.calendar.CalendarInfo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import repository.Repository;

@DebugMetadata(
        f = "MyAgendaViewModel.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.ralrolor.android.ui.event.agenda.myAgenda.MyAgendaViewModel$setDefaultCalendar$1"
)
public final class SetDefaultCalendarSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public SetDefaultCalendarSuspendLambda(MyAgendaViewModel viewModel, CalendarInfo calendar,
            Continuation<? super SetDefaultCalendarSuspendLambda> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.calendar = calendar;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The incoming value is ignored; only the captured view model and calendar carry over to
        // the new instance.
        return (Continuation) new SetDefaultCalendarSuspendLambda(this.viewModel, this.calendar, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((SetDefaultCalendarSuspendLambda) (Continuation) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here before any repository call is made.
        ResultKt.throwOnFailure(result);
        Repository repository = this.viewModel.getCalendarRepository();
        long calendarId = this.calendar.calendarId;
        // The primitive id is boxed because setDefaultCalendarId takes a Long object.
        repository.setDefaultCalendarId(new Long(calendarId));
        return Unit.INSTANCE;
    }

    public final MyAgendaViewModel viewModel;
    public final CalendarInfo calendar;
}
