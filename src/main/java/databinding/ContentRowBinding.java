/*
 * Pairs a row's root with its content view; both are typed as plain View, so one class serves both
 * row layouts.
 */
package databinding;

import android.view.View;

/**
 * Root and content view of event_agenda_session_details_list_description and _separator.
 */
public final class ContentRowBinding {
    public final View root;
    public final View content;

    public ContentRowBinding(View root, View content) {
        this.root = root;
        this.content = content;
    }
}
