/*
 * Keeps the starred flag and the session data in step. When the isStarred property is set to a
 * non-null value, the current data is copied with only its starred field replaced, and the copy is
 * written back through dataDelegate. That write fires the data delegate, which rebuilds and
 * submits all rows, so a star change reaches the title row. Setting isStarred to null changes
 * nothing.
 */
package app.sessiondetails;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

// Copies the starred flag into the session data whenever it changes.
public final class SessionDetailsAdapter$special$$inlined$observable$2 extends ObservableProperty {
    public final SessionDetailsAdapter adapter;

    @Override
    public void afterChange(KProperty property, Object oldValue, Object newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        SessionDetailsAdapter adapter = this.adapter;
        KProperty[] properties = SessionDetailsAdapter.PROPERTIES;
        // Reads the value back through the delegate rather than using newValue. Index 1 of
        // PROPERTIES is the isStarred reference.
        Boolean starred = (Boolean) adapter.starredDelegate.getValue(adapter, properties[1]);
        if (starred != null) {
            boolean booleanValue = starred;
            SessionDetailsData data = (SessionDetailsData) adapter.dataDelegate.getValue(adapter, properties[0]);
            SessionDetailsData updated;
            // With no data yet, the write below stores null again, which still rebuilds the list
            // as empty.
            if (data == null) {
                updated = null;
            } else {
                int sessionId = data.znid;
                String sessionCode = data.sessionImageUrl;
                String sessionName = data.sessionName;
                String sessionDescriptionHtml = data.sessionDescriptionHtml;
                List<SessionDetailsData.Presenter> presenters = data.presenters;
                String location = data.location;
                Date startTs = data.startTs;
                Date endTs = data.endTs;
                TimeZone eventTimeZone = data.eventTimeZone;
                // These checks throw if any of these fields of the stored data is null, before the
                // copy is built.
                Intrinsics.checkNotNullParameter(sessionName, "sessionName");
                Intrinsics.checkNotNullParameter(sessionDescriptionHtml, "sessionDescriptionHtml");
                Intrinsics.checkNotNullParameter(location, "location");
                Intrinsics.checkNotNullParameter(startTs, "startTs");
                Intrinsics.checkNotNullParameter(endTs, "endTs");
                Intrinsics.checkNotNullParameter(eventTimeZone, "eventTimeZone");
                updated = new SessionDetailsData(sessionId, sessionCode, sessionName, sessionDescriptionHtml, presenters, booleanValue, location, startTs, endTs, eventTimeZone);
            }
            adapter.dataDelegate.setValue(adapter, properties[0], updated);
        }
    }

    public SessionDetailsAdapter$special$$inlined$observable$2(Object initialValue, SessionDetailsAdapter adapter) {
        super(null);
        this.adapter = adapter;
    }
}
