/*
 * Builds the ordered rows of the session details screen and submits them to the adapter each time
 * the data property is set. The delegate ignores newValue and reads the current value back through
 * dataDelegate. It then builds a fresh list and submits it, so the rows always match the stored
 * data. A null value produces an empty list, which clears the screen.
 */
package app.sessiondetails;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

// Rebuilds the list of rows whenever the session data changes.
public final class SessionDetailsAdapter$special$$inlined$observable$1 extends ObservableProperty {
    /**
     * Adapter whose data property this delegate backs and whose list it replaces.
     */
    public final SessionDetailsAdapter adapter;

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        SessionDetailsAdapter adapter = this.adapter;
        Objects.requireNonNull(adapter);
        ArrayList<SessionDetailsState> list = new ArrayList<>();
        SessionDetailsData data = (SessionDetailsData) adapter.dataDelegate.getValue(adapter, SessionDetailsAdapter.PROPERTIES[0]);
        if (data != null) {
            // On the row classes in this package, flag 3 sets both the fixed default id and the
            // row type. For example, the title row gets id -1 and type TITLE.
            list.add(new TitleItem(0L, null, data.sessionName, data.isStarred, 3));
            List<SessionDetailsData.Presenter> presenters = data.presenters;
            // A null or empty presenter list adds no presenter rows, so the location row follows
            // the title directly.
            if (presenters != null && !presenters.isEmpty()) {
                for (SessionDetailsData.Presenter presenter : presenters) {
                    list.add(new PresenterItem(0L, null, presenter.name, presenter.image, presenter.jobTitle, presenter.company, 3));
                }
            }
            list.add(new LocationItem(0L, null, data.location, 3));
            list.add(new TimeItem(0L, null, data.startTs, data.endTs, 3));
            list.add(new SeparatorItem(0L, null, 3));
            list.add(new DescriptionItem(0L, null, data.sessionDescriptionHtml, 3));
            list.add(new SpaceItem(0L, null, 3));
            list.add(new SpaceItem(0L, null, 3));
        }
        adapter.submitList(list);
    }

    public SessionDetailsAdapter$special$$inlined$observable$1(Object initialValue, SessionDetailsAdapter adapter) {
        // Starts the property at null, so the list stays empty until data is first set.
        super(null);
        this.adapter = adapter;
    }
}
