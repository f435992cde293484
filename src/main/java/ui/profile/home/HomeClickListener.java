package ui.profile.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.ralrolor.android.R;
import com.ralrolor.android.ui.event.profile.home.HomeFragment;

public final class HomeClickListener
implements View.OnClickListener {
    public final int clickType;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int n) {
        this.clickType = n;
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 picks an image, 1 edits general data, and any other value edits login data.
        switch (this.clickType) {
            case 0: {
                // pick a new profile image
                HomeFragment fragment = this.fragment;
                hc.a_2.j(fragment, "this$0");
                l6.b_2 imagePicker = new l6.b_2(fragment);
                imagePicker.d = true;
                // 5120 * 1024 = 5,242,880.
                imagePicker.g = 5120 * 1024L;
                imagePicker.e = 1080;
                imagePicker.f = 1080;
                // A chooser dialog appears only when b is BOTH. Otherwise the picker starts
                // directly. Both paths pass 2404, so keep them equal.
                if (imagePicker.b == m6.a_2.BOTH) {
                    Activity activity = imagePicker.h;
                    l6.a_2 pickListener = new l6.a_2(imagePicker, 2404);
                    hc.a_2.k(activity, "context");
                    View customView = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_app, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.f(R.string.title_choose_image_provider);
                    AlertController.b_2 params = builder.a;
                    params.s = customView;
                    params.m = new p6.c_2(pickListener);
                    builder.c(R.string.action_cancel, new p6.d_2(pickListener));
                    p6.e_2 dismissListener = new p6.e_2(null);
                    builder.a.n = dismissListener;
                    AlertDialog dialog = builder.a();
                    // The row listeners are attached after show and receive the dialog together
                    // with pickListener.
                    dialog.show();
                    hc.a_2.f(customView, "customView");
                    ((LinearLayout) customView.findViewById(R.id.lytCameraPick)).setOnClickListener(new p6.a_2(pickListener, dialog));
                    ((LinearLayout) customView.findViewById(R.id.lytGalleryPick)).setOnClickListener(new p6.b_2(pickListener, dialog));
                } else {
                    imagePicker.a(2404);
                }
                return;
            }
            case 1: {
                HomeFragment fragment = this.fragment;
                hc.a_2.j(fragment, "this$0");
                String sessionToken = fragment.sessionToken;
                // Both navigation branches need sessionToken and eventDomain already set. If
                // either is null, the code throws instead of navigating.
                if (sessionToken == null) {
                    hc.a_2.v("sessionToken");
                    throw null;
                }
                String eventDomain = fragment.eventDomain;
                if (eventDomain == null) {
                    hc.a_2.v("eventDomain");
                    throw null;
                }
                NavController controller = NavHostFragment.findNavController(fragment);
                hc.a_2.f(controller, "NavHostFragment.findNavController(this)");
                Bundle bundle = new Bundle();
                bundle.putString("sessionToken", sessionToken);
                bundle.putString("eventDomain", eventDomain);
                controller.e(R.id.action_homeFragment_to_editGeneralFragment, bundle);
                return;
            }
            default: {
                HomeFragment fragment = this.fragment;
                hc.a_2.j(fragment, "this$0");
                String sessionToken = fragment.sessionToken;
                if (sessionToken == null) {
                    hc.a_2.v("sessionToken");
                    throw null;
                }
                String eventDomain = fragment.eventDomain;
                if (eventDomain == null) {
                    hc.a_2.v("eventDomain");
                    throw null;
                }
                NavController controller = NavHostFragment.findNavController(fragment);
                hc.a_2.f(controller, "NavHostFragment.findNavController(this)");
                Bundle bundle = new Bundle();
                bundle.putString("sessionToken", sessionToken);
                bundle.putString("eventDomain", eventDomain);
                controller.e(R.id.action_homeFragment_to_editLoginFragment, bundle);
                return;
            }
        }
    }
}
