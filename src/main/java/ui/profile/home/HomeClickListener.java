/*
 * Routes clicks from three controls on the home profile screen, with the action fixed by the int
 * given at construction. Value 0 opens the image picker, 1 opens the general-details editor, and
 * any other value opens the login editor. Both editor branches read the fragment's sessionToken
 * and eventDomain and pass them on in a Bundle. Those fields must be assigned before a click, or
 * the branch throws before navigating. The picked image is delivered back to the fragment, which
 * handles it under the request code below.
 */
package ui.profile.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.profile.home.HomeFragment;
import com.github.dhaval2404.imagepicker.ImagePicker;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener
implements View.OnClickListener {
    /**
     * Chosen once per listener instance; values other than 0 and 1 all take the login-editor
     * branch.
     */
    public final int clickType;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int n) {
        this.clickType = n;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                // pick a new profile image
                HomeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Square crop, at most 5 MB and 1080x1080; the result comes back to the fragment
                // under request code 2404.
                ImagePicker.Companion.with(fragment).crop().compress(5120).maxResultSize(1080, 1080).start(2404);
                return;
            }
            case 1: {
                HomeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // sessionToken is a Kotlin lateinit property, so an unassigned value throws
                // UninitializedPropertyAccessException here; the throw null after it is never
                // reached.
                String sessionToken = fragment.sessionToken;
                if (sessionToken == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionToken");
                    throw null;
                }
                String eventDomain = fragment.eventDomain;
                if (eventDomain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventDomain");
                    throw null;
                }
                // findNavController throws if the fragment is not inside a navigation host, so
                // this click only works once the fragment is attached.
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                // The destination receives both strings under exactly these keys.
                Bundle bundle = new Bundle();
                bundle.putString("sessionToken", sessionToken);
                bundle.putString("eventDomain", eventDomain);
                controller.navigate(R.id.action_homeFragment_to_editGeneralFragment, bundle);
                return;
            }
            // Same lookups and checks as case 1; only the navigation action differs.
            default: {
                HomeFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String sessionToken = fragment.sessionToken;
                if (sessionToken == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sessionToken");
                    throw null;
                }
                String eventDomain = fragment.eventDomain;
                if (eventDomain == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("eventDomain");
                    throw null;
                }
                NavController controller = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                Bundle bundle = new Bundle();
                bundle.putString("sessionToken", sessionToken);
                bundle.putString("eventDomain", eventDomain);
                controller.navigate(R.id.action_homeFragment_to_editLoginFragment, bundle);
                return;
            }
        }
    }
}
