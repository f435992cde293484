package agenda.ui;

import java.util.Objects;

import app.calendar.CalendarInfo;
import com.ralrolor.android.ui.event.agenda.myAgenda.MyAgendaFragment;

import ye.e_2;

public final class CalendarChosenAction extends jc.i_2 implements ic.l_2 {
    public CalendarChosenAction(MyAgendaFragment fragment, ic.a_2<xb.q_2> onDone) {
        super(1);
        this.fragment = fragment;
        this.onDone = onDone;
    }

    @Override
    public Object invoke(Object chosenCalendar) {
        // The cast throws ClassCastException if the argument is not a CalendarInfo.
        CalendarInfo calendar = (CalendarInfo) chosenCalendar;
        hc.a_2.j(calendar, "chosenCalendar");
        MyAgendaFragment fragment = this.fragment;
        MyAgendaViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        e_2.b(d.d_2.l(viewModel), null, 0, new AddToChosenCalendarCoroutine(viewModel, calendar, null), 3, null);
        // onDone is called as soon as the call above returns, so anything that call schedules may
        // still be pending.
        this.onDone.invoke();
        return xb.q_2.a;
    }

    public final MyAgendaFragment fragment;
    public final ic.a_2<xb.q_2> onDone;
}
