package app.sessiondetails;

import app.calendar.CalendarInfo;
import repository.Repository;
import ye.b0_2;

/**
 * Coroutine body that stores the chosen calendar's id as the repository's default calendar id.
 */
@dc.e_2(c = "com.ralrolor.android.ui.event.agenda.sessionDetails.SessionDetailsViewModel$setDefaultCalendar$1", f = "SessionDetailsViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetDefaultCalendarContinuation extends dc.h_2 implements ic.p_2 {

    public final SessionDetailsViewModel viewModel;
    public final CalendarInfo calendar;

    @Override
    public final Object h(Object data) {
        aa.u_2.I(data);

        Repository repository = this.viewModel.repository;
        long calendarId = this.calendar.calendarId;
        // The id is boxed because setDefaultCalendarId takes a Long object.
        repository.setDefaultCalendarId(new Long(calendarId));

        return xb.q_2.a;
    }

    @Override
    public Object q(Object scope, Object completion) {
        return ((SetDefaultCalendarContinuation) a((b0_2) scope, (bc.d_2) completion)).h(xb.q_2.a);
    }

    // Each launch gets a fresh instance carrying the same view model and calendar.
    @Override
    public final bc.d_2<xb.q_2> a(Object value, bc.d_2<?> completion) {
        return (bc.d_2<xb.q_2>) (bc.d_2) new SetDefaultCalendarContinuation(this.viewModel, this.calendar, (bc.d_2) completion);
    }

    public SetDefaultCalendarContinuation(SessionDetailsViewModel viewModel, CalendarInfo calendar, bc.d_2<? super SetDefaultCalendarContinuation> completion) {
        super(2, (bc.d_2) completion);
        this.viewModel = viewModel;
        this.calendar = calendar;
    }
}
