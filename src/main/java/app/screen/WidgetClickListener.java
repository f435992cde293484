/*
 * Handles a tap on a screen's widget cell, with type choosing the action. Type 0 resolves a screen
 * link: seven fixed "~" keys map to in-app sections opened through EventActivity, and any other
 * key opens as a nested screen through the parent HomeFragment. Type 1 opens an external URL, type
 * 2 starts a video viewer, and any other type launches PdfActivity with the PDF key and the widget
 * label. Session token and event domain are read from the owning ScreenFragment at tap time.
 */
package app.screen;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralrolor.android.R;
import com.ralrolor.android.data.api.model.Widget;
import com.ralrolor.android.data.api.model.WidgetExternalLink;
import com.ralrolor.android.data.api.model.WidgetPDF;
import com.ralrolor.android.data.api.model.WidgetScreenLink;
import com.ralrolor.android.data.api.model.WidgetVideo;
import com.ralrolor.android.ui.event.EventActivity;
import com.ralrolor.android.ui.event.home.HomeFragment;
import com.ralrolor.android.ui.event.home.screen.ScreenFragment;
import com.ralrolor.android.ui.event.home.screen.ScreenType;
import com.ralrolor.android.ui.pdf.PdfActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.pdf.PdfActivityArgs;
import app.util.AndroidUtils;
import databinding.EventActivityBinding;
import logging.LogRouter;

public final class WidgetClickListener implements View.OnClickListener {
    /**
     * 0 is a screen link, 1 an external link, 2 a video, and any other value a PDF; onClick casts
     * widget to that subtype without checking.
     */
    public final int type;
    public final Widget widget;
    public final ScreenFragment screenFragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    WidgetScreenLink link = (WidgetScreenLink) widget;
                    String screenKey = link.screenKey;
                    ScreenType screenType;
                    // Only these seven exact, case-sensitive strings count as in-app sections; a
                    // null key matches none and takes the nested-screen path.
                    if ("~Home".equals(screenKey)) {
                        screenType = ScreenType.HOME;
                    } else if ("~Agenda".equals(screenKey)) {
                        screenType = ScreenType.AGENDA;
                    } else if ("~Scanner".equals(screenKey)) {
                        screenType = ScreenType.QR;
                    } else if ("~Chat".equals(screenKey)) {
                        screenType = ScreenType.CHAT;
                    } else if ("~Sponsors".equals(screenKey)) {
                        screenType = ScreenType.SPONSORS;
                    } else if ("~Leaderboard".equals(screenKey)) {
                        screenType = ScreenType.LEADERBOARD;
                    } else if ("~Profile".equals(screenKey)) {
                        screenType = ScreenType.PROFILE;
                    } else {
                        screenType = null;
                    }
                    if (screenType == null) {
                        // Not an in-app screen: open it as a regular screen
                        Fragment parentFragment = screenFragment.getParentFragment();
                        // When the parent is not a HomeFragment the tap does nothing; otherwise
                        // the widget label is passed along with the key.
                        HomeFragment host = null;
                        if (parentFragment instanceof HomeFragment) {
                            host = (HomeFragment) parentFragment;
                        }
                        if (host != null) {
                            host.openScreen(screenFragment.getScreenParams().sessionToken,
                                    screenFragment.getScreenParams().eventDomain, link.screenKey, widget.getLabel());
                        }
                    } else {
                        Fragment parentFragment = screenFragment.getParentFragment();
                        Fragment host;
                        if (parentFragment instanceof HomeFragment) {
                            host = (HomeFragment) parentFragment;
                        } else {
                            host = null;
                        }
                        if (host != null) {
                            String sessionToken = screenFragment.getScreenParams().sessionToken;
                            String eventDomain = screenFragment.getScreenParams().eventDomain;
                            // Opening a section needs the host's activity to be an EventActivity;
                            // otherwise the tap does nothing.
                            FragmentActivity lifecycleActivity = host.getActivity();
                            EventActivity activity;
                            if (lifecycleActivity instanceof EventActivity) {
                                activity = (EventActivity) lifecycleActivity;
                            } else {
                                activity = null;
                            }
                            if (activity != null) {
                                MenuItem item = null;
                                // Cases follow the declaration order of ScreenType
                                switch (screenType.ordinal()) {
                                    // For these bottom-bar sections, the matching menu item is
                                    // checked before navigating. A missing binding, bar, menu or
                                    // item skips only the checking step, not the navigation.
                                    case 0:
                                        {
                                            activity.getSupportFragmentManager().getFragments().contains(null);
                                            EventActivityBinding binding = activity.binding;
                                            if (binding != null) {
                                                BottomNavigationView navigation = (BottomNavigationView) binding.bottomNavigation;
                                                if (navigation != null) {
                                                    Menu menu = navigation.getMenu();
                                                    if (menu != null) {
                                                        item = menu.findItem(R.id.navigation_home);
                                                    }
                                                }
                                            }
                                            if (item != null) {
                                                item.setChecked(true);
                                            }
                                            activity.navigateToHome(sessionToken, eventDomain);
                                            break;
                                        }
                                    case 1:
                                        {
                                            activity.getSupportFragmentManager().getFragments().contains(null);
                                            EventActivityBinding binding = activity.binding;
                                            if (binding != null) {
                                                BottomNavigationView navigation = (BottomNavigationView) binding.bottomNavigation;
                                                if (navigation != null) {
                                                    Menu menu = navigation.getMenu();
                                                    if (menu != null) {
                                                        item = menu.findItem(R.id.navigation_agenda);
                                                    }
                                                }
                                            }
                                            if (item != null) {
                                                item.setChecked(true);
                                            }
                                            activity.navigateToAgenda(sessionToken, eventDomain);
                                            break;
                                        }
                                    case 2:
                                        // Unlike the other sections, QR opens only when the
                                        // fragment manager's list holds no null entry; if it does,
                                        // neither the menu item nor the screen changes.
                                        if (!activity.getSupportFragmentManager().getFragments().contains(null)) {
                                            EventActivityBinding binding = activity.binding;
                                            if (binding != null) {
                                                BottomNavigationView navigation = (BottomNavigationView) binding.bottomNavigation;
                                                if (navigation != null) {
                                                    Menu menu = navigation.getMenu();
                                                    if (menu != null) {
                                                        item = menu.findItem(R.id.navigation_qr);
                                                    }
                                                }
                                            }
                                            if (item != null) {
                                                item.setChecked(true);
                                            }
                                            activity.navigateToQr(sessionToken, eventDomain);
                                        }
                                        break;
                                    case 3:
                                        {
                                            activity.getSupportFragmentManager().getFragments().contains(null);
                                            EventActivityBinding binding = activity.binding;
                                            if (binding != null) {
                                                BottomNavigationView navigation = (BottomNavigationView) binding.bottomNavigation;
                                                if (navigation != null) {
                                                    Menu menu = navigation.getMenu();
                                                    if (menu != null) {
                                                        item = menu.findItem(R.id.navigation_chat);
                                                    }
                                                }
                                            }
                                            if (item != null) {
                                                item.setChecked(true);
                                            }
                                            activity.navigateToChat(sessionToken, eventDomain);
                                            break;
                                        }
                                    case 4:
                                        // Sponsors, leaderboard and profile open directly without
                                        // touching the bottom bar.
                                        activity.openSponsors(sessionToken, eventDomain);
                                        break;
                                    case 5:
                                        activity.openLeaderboard(sessionToken, eventDomain);
                                        break;
                                    case 6:
                                        activity.openProfile(sessionToken, eventDomain);
                                        break;
                                    // Any other ordinal does nothing.
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    Uri uri = Uri.parse(((WidgetExternalLink) widget).externalLinkURL);
                    // startViewIntent reports whether the URI could be opened; a false result
                    // shows a short toast.
                    boolean success = AndroidUtils.startViewIntent(screenFragment, uri);
                    if (!success) {
                        Toast.makeText(screenFragment.getContext(), "No app can open this URL", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            case 2:
                {
                    Uri uri = Uri.parse(((WidgetVideo) widget).videoKey);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The MIME type is fixed to video/mp4 whatever videoKey holds, so only apps
                    // accepting that type are offered.
                    intent.setDataAndType(uri, "video/mp4");
                    // FLAG_ACTIVITY_NO_HISTORY keeps the viewer activity off the back stack once
                    // the user leaves it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    boolean canResolve = true;
                    // ActivityNotFoundException is the only failure caught; it is logged at info
                    // level and then shown as a toast.
                    try {
                        screenFragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        LogRouter.INSTANCE.logInfo("No activity could handle video with: uri '" + uri + "'");
                        canResolve = false;
                    }
                    if (!canResolve) {
                        Toast.makeText(screenFragment.getContext(), "No app can open this Video", Toast.LENGTH_SHORT).show();
                    }
                    return;
                }
            default:
                {
                    // Every type other than 0, 1 and 2 lands here and casts to WidgetPDF. The key
                    // goes through Uri.parse and back to a string, so PdfActivity gets it in Uri's
                    // string form.
                    Uri uri = Uri.parse(((WidgetPDF) widget).pdfFileKey);
                    String label = widget.getLabel();
                    String url = uri.toString();
                    PdfActivityArgs args = new PdfActivityArgs(url, label);
                    Context context = screenFragment.getContext();
                    Intent intent = new Intent(context, PdfActivity.class);
                    Bundle bundle = new Bundle();
                    // The arguments travel as two string extras under "pdfUrl" and "pdfTitle";
                    // PdfActivityArgs only groups them before they are copied in.
                    bundle.putString("pdfUrl", args.pdfUrl);
                    bundle.putString("pdfTitle", args.pdfTitle);
                    intent.putExtras(bundle);
                    screenFragment.startActivity(intent);
                    return;
                }
        }
    }

    /**
     * Screen-link constructor: fixes type to 0, the only path that reads screenKey.
     */
    public WidgetClickListener(Widget widget, ScreenFragment screenFragment) {
        type = 0;
        this.widget = widget;
        this.screenFragment = screenFragment;
    }

    /**
     * General constructor: the caller's type must agree with the widget's subtype.
     */
    public WidgetClickListener(ScreenFragment screenFragment, Widget widget, int type) {
        this.type = type;
        this.screenFragment = screenFragment;
        this.widget = widget;
    }
}
