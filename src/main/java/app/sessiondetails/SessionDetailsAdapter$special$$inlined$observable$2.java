package app.sessiondetails;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

// Copies the starred flag into the session data whenever it changes.
public final class SessionDetailsAdapter$special$$inlined$observable$2 extends lc.a_2 {
    public final SessionDetailsAdapter adapter;

    /**
     * A null starred flag is ignored. Otherwise the data is rebuilt with only isStarred changed
     * and written back through the data delegate. That fires the data observer, which rebuilds the
     * rows so the title star follows. If no data is set yet, null is written back and the list is
     * submitted empty.
     */
    @Override
    public void c(pc.k_2 property, Object oldValue, Object newValue) {
        hc.a_2.j(property, "property");
        SessionDetailsAdapter adapter = this.adapter;
        pc.k_2[] properties = SessionDetailsAdapter.PROPERTIES;
        Boolean starred = (Boolean) adapter.starredDelegate.b(adapter, properties[1]);
        if (starred != null) {
            boolean booleanValue = starred;
            SessionDetailsData data = (SessionDetailsData) adapter.dataDelegate.b(adapter, properties[0]);
            SessionDetailsData updated;
            if (data == null) {
                updated = null;
            } else {
                int sessionId = data.sessionId;
                String sessionCode = data.sessionCode;
                String sessionName = data.sessionName;
                String sessionDescriptionHtml = data.sessionDescriptionHtml;
                List<SessionDetailsData.Presenter> presenters = data.presenters;
                String location = data.location;
                Date startTs = data.startTs;
                Date endTs = data.endTs;
                TimeZone eventTimeZone = data.eventTimeZone;
                // These fields must be non-null for the copy. sessionCode and presenters are
                // copied unchecked, and presenters may be null.
                hc.a_2.j(sessionName, "sessionName");
                hc.a_2.j(sessionDescriptionHtml, "sessionDescriptionHtml");
                hc.a_2.j(location, "location");
                hc.a_2.j(startTs, "startTs");
                hc.a_2.j(endTs, "endTs");
                hc.a_2.j(eventTimeZone, "eventTimeZone");
                updated = new SessionDetailsData(sessionId, sessionCode, sessionName, sessionDescriptionHtml, presenters, booleanValue, location, startTs, endTs, eventTimeZone);
            }
            adapter.dataDelegate.a(adapter, properties[0], updated);
        }
    }

    public SessionDetailsAdapter$special$$inlined$observable$2(Object initialValue, SessionDetailsAdapter adapter) {
        super(null);
        this.adapter = adapter;
    }
}
