/*
 * Observes the result of a star toggle for the session in the fragment, where isStarred is the
 * state the user asked for. On error it shows a toast and resets the adapter's starred property
 * (PROPERTIES[1]) to the opposite value. On success it sets that property to the Boolean in the
 * result, and while loading it changes nothing.
 */
package app.sessiondetails;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.agenda.sessionDetails.SessionDetailsFragment;
import kotlin.jvm.internal.Intrinsics;
import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

public final class StarredObserver implements Observer {
    public final SessionDetailsFragment fragment;
    public final boolean isStarred;

    public StarredObserver(SessionDetailsFragment fragment, boolean isStarred) {
        this.fragment = fragment;
        this.isStarred = isStarred;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        SessionDetailsFragment sessionDetailsFragment = this.fragment;
        boolean isStarred = this.isStarred;
        Resource resource = (Resource) value;
        Intrinsics.checkNotNullParameter(sessionDetailsFragment, "this$0");
        if (resource instanceof ErrorResult) {
            Toast.makeText(sessionDetailsFragment.requireContext(), R.string.event_agenda_star_fail, 0).show();
            int defaultIndex = SessionDetailsFragment.DEFAULT_INDEX;
            // Roll the star back to its state before the failed request.
            SessionDetailsAdapter adapter = sessionDetailsFragment.getAdapter();
            // isStarred ^ true equals !isStarred, so a failed request to star (true) sets the flag
            // back to false.
            adapter.starredDelegate.setValue(adapter, SessionDetailsAdapter.PROPERTIES[1], isStarred ^ true);
        } else if (resource instanceof LoadingResult) {
        } else {
            if (resource instanceof SuccessResult) {
                int defaultIndex = SessionDetailsFragment.DEFAULT_INDEX;
                SessionDetailsAdapter adapter = sessionDetailsFragment.getAdapter();
                // The stored value comes from the result's data, not from isStarred, so the result
                // wins even when it differs from what was requested.
                adapter.starredDelegate.setValue(adapter, SessionDetailsAdapter.PROPERTIES[1], (Boolean) ((SuccessResult) resource).data);
            }
        }
    }
}
