/*
 * Keeps a Repository and the current EventData in a ViewModel, which outlives configuration
 * changes.
 */
package app.activation.register;

import androidx.lifecycle.ViewModel;

import com.ralrolor.android.data.api.model.EventData;

import repository.Repository;

public final class EventViewModel extends ViewModel {
    public final Repository eventState = new Repository();

    public EventData eventData;
}
