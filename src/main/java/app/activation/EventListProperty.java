package app.activation;

import java.util.List;

import checks.Checks;
import delegates.ObservableDelegate;
import reflection.PropertyInfo;

public final class EventListProperty extends ObservableDelegate {
    public final EventListAdapter this$0;

    @Override
    public void afterChange(PropertyInfo property, Object oldValue, Object newValue) {
        Checks.checkParameterNotNull(property, "property");
        List newList = (List) newValue;
        List oldList = (List) oldValue;
        EventListAdapter adapter = this$0;
        adapter.g((List) adapter.eventList$delegate.getValue(adapter, EventListAdapter.PROPERTIES[0]));
    }

    public EventListProperty(Object initialValue, EventListAdapter eventListAdapter) {
        super(initialValue);
        this.this$0 = eventListAdapter;
    }
}
