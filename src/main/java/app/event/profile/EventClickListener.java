/*
 * Handles clicks for an event screen, where the action code given at construction picks one of six
 * behaviours. Codes 0 to 3 close the navigation drawer when the binding and layout exist, then
 * open the leaderboard, sponsors, profile or settings with the session token and event domain from
 * the activity's arguments. Code 4 clears the logged-in event and returns to activation at once.
 * Any other code clears it and starts a purge coroutine, whose LiveData result an
 * EventStateObserver of kind 4 handles.
 */
package app.event.profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.ralrolor.android.ui.activation.ActivationActivity;
import com.ralrolor.android.ui.event.EventActivity;
import com.ralrolor.android.ui.event.settings.SettingsActivity;

import androidx.lifecycle.CoroutineLiveDataKt;

import app.session.SettingsActivityArgs;
import app.util.CoroutineLauncher;
import databinding.EventActivityBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class EventClickListener implements View.OnClickListener {
    public final int action;
    public final EventActivity activity;

    /**
     * The action code picks the branch in onClick; every value outside 0 to 4 falls to the
     * purge-and-logout default.
     */
    public EventClickListener(EventActivity eventActivity, int i) {
        this.action = i;
        this.activity = eventActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                EventActivity eventActivity = this.activity;
                int i = EventActivity.defaultValue;
                Intrinsics.checkNotNullParameter(eventActivity, "this$0");
                EventActivityBinding binding = eventActivity.binding;
                // The binding may be null, so the drawer is closed only when both it and its
                // drawer layout exist; the navigation still happens either way.
                if (binding != null) {
                    DrawerLayout drawerLayout = (DrawerLayout) binding.drawerLayout;
                    if (drawerLayout != null) {
                        drawerLayout.closeDrawers();
                    }
                }
                // Arguments are read from the activity on each click rather than captured when the
                // listener was built.
                eventActivity.openLeaderboard(eventActivity.getEventArgs().sessionToken, eventActivity.getEventArgs().eventDomain);
                return;
            case 1:
                EventActivity eventActivity2 = this.activity;
                int i2 = EventActivity.defaultValue;
                Intrinsics.checkNotNullParameter(eventActivity2, "this$0");
                EventActivityBinding binding2 = eventActivity2.binding;
                if (binding2 != null) {
                    DrawerLayout drawerLayout2 = (DrawerLayout) binding2.drawerLayout;
                    if (drawerLayout2 != null) {
                        drawerLayout2.closeDrawers();
                    }
                }
                eventActivity2.openSponsors(eventActivity2.getEventArgs().sessionToken, eventActivity2.getEventArgs().eventDomain);
                return;
            case 2:
                EventActivity eventActivity3 = this.activity;
                int i3 = EventActivity.defaultValue;
                Intrinsics.checkNotNullParameter(eventActivity3, "this$0");
                EventActivityBinding binding3 = eventActivity3.binding;
                if (binding3 != null) {
                    DrawerLayout drawerLayout3 = (DrawerLayout) binding3.drawerLayout;
                    if (drawerLayout3 != null) {
                        drawerLayout3.closeDrawers();
                    }
                }
                eventActivity3.openProfile(eventActivity3.getEventArgs().sessionToken, eventActivity3.getEventArgs().eventDomain);
                return;
            case 3:
                EventActivity eventActivity4 = this.activity;
                int i4 = EventActivity.defaultValue;
                Intrinsics.checkNotNullParameter(eventActivity4, "this$0");
                EventActivityBinding binding4 = eventActivity4.binding;
                if (binding4 != null) {
                    DrawerLayout drawerLayout4 = (DrawerLayout) binding4.drawerLayout;
                    if (drawerLayout4 != null) {
                        drawerLayout4.closeDrawers();
                    }
                }
                String sessionToken = eventActivity4.getEventArgs().sessionToken;
                String eventDomain = eventActivity4.getEventArgs().eventDomain;
                // Settings gets its own args object, but its fields go into the Bundle under the
                // same keys EventActivityArgs.fromBundle reads, sessionToken and eventDomain.
                SettingsActivityArgs settingsArgs = new SettingsActivityArgs(sessionToken, eventDomain);
                Intent intent = new Intent(eventActivity4, SettingsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sessionToken", settingsArgs.sessionToken);
                bundle.putString("eventDomain", settingsArgs.eventDomain);
                // putExtras copies the bundle's entries into the intent, so they arrive as the
                // started activity's extras.
                intent.putExtras(bundle);
                eventActivity4.startActivity(intent);
                return;
            case 4:
                EventActivity eventActivity5 = this.activity;
                int i5 = EventActivity.defaultValue;
                Intrinsics.checkNotNullParameter(eventActivity5, "this$0");
                // The stored event is cleared first, then activation starts and finish removes
                // this screen, so back navigation does not return here.
                eventActivity5.getViewModel().repository.setLoggedInEvent(null);
                eventActivity5.startActivity(new Intent(eventActivity5, ActivationActivity.class));
                eventActivity5.finish();
                return;
            default:
                EventActivity eventActivity6 = this.activity;
                int i6 = EventActivity.defaultValue;
                Intrinsics.checkNotNullParameter(eventActivity6, "this$0");
                // Unlike case 4, this branch does not navigate itself: it clears the stored event
                // and leaves navigation to the observer once the purge resolves.
                eventActivity6.getViewModel().repository.setLoggedInEvent(null);
                EventViewModel viewModel = eventActivity6.getViewModel();
                String eventDomain2 = eventActivity6.getEventArgs().eventDomain;
                // The view model is required to be non-null before it is handed to the coroutine.
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(eventDomain2, "eventDomain");
                // liveData runs PurgeEventCoroutine with no extra context and a 0 ms timeout.
                // Observing with the activity as lifecycle owner ties delivery to its lifecycle,
                // and kind 4 reaches EventStateObserver's default branch, which acts only on
                // SuccessResult.
                CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 0L, new PurgeEventCoroutine(viewModel, eventDomain2))
                        .observe(eventActivity6, new EventStateObserver(eventActivity6, 4));
                return;
        }
    }
}
