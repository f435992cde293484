/*
 * Handles a tap on the home screen by sending the user to another screen. The fragment's session
 * token and event domain go along as string arguments named "sessionToken" and "eventDomain". The
 * type given to the constructor picks the destination: 0 takes the overall leaderboard action, and
 * any other value takes the my points action. Both values must already be set on the fragment. If
 * either is null, the tap throws UninitializedPropertyAccessException naming that property, and no
 * navigation happens.
 */
package home;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.leaderboard.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {

    // 0 opens the overall leaderboard, anything else the user's own points.
    public final int type;

    public final HomeFragment fragment;

    @Override
    public final void onClick(final View view) {
        switch(type) {
            case 0: {
                // sessionToken is checked before eventDomain, so when both are missing the
                // exception names sessionToken.
                final String sessionToken = fragment.sessionToken;
                if (sessionToken == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionToken");
                    throw null;
                }
                final String eventDomain = fragment.eventDomain;
                if (eventDomain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventDomain");
                    throw null;
                }
                final NavController controller = NavHostFragment.findNavController(fragment);
                final Bundle bundle = new Bundle();
                bundle.putString("sessionToken", sessionToken);
                bundle.putString("eventDomain", eventDomain);
                controller.navigate(R.id.action_homeFragment_to_overallFragment, bundle);
                break;
            }
            default: {
                final String sessionToken = fragment.sessionToken;
                if (sessionToken == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionToken");
                    throw null;
                }
                final String eventDomain = fragment.eventDomain;
                if (eventDomain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventDomain");
                    throw null;
                }
                final NavController controller = NavHostFragment.findNavController(fragment);
                final Bundle bundle = new Bundle();
                bundle.putString("sessionToken", sessionToken);
                bundle.putString("eventDomain", eventDomain);
                controller.navigate(R.id.action_homeFragment_to_myPointsFragment, bundle);
                break;
            }
        }
    }

    /**
     * type is stored as given and no value is rejected. Anything other than 0, negatives included,
     * falls to the default branch.
     */
    public HomeClickListener(final HomeFragment fragment, final int type) {
        super();
        this.type = type;
        this.fragment = fragment;
    }
}
