/*
 * Observes a screen fragment's state and turns the selected screen's layout into a grid of
 * tappable widget cells. One class serves two roles, chosen by type: type 1 receives Boolean
 * refresh flags and mirrors them on the swipe layout, and any other type receives Resource values.
 * On success it finds the screen by the fragment's screenKey, rebuilds guidelines sized from the
 * display, and loads the background. It then checks each widget's 1-based position and span
 * against the layout, and adds a cell with an image and, for link, video and PDF widgets, a
 * WidgetClickListener whose type matches the widget kind. A missing screen logs an error and pops
 * the parent HomeFragment's screens.
 */
package app.screen;

import android.content.Context;
import android.content.res.Resources;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrolor.android.R;
import com.ralrolor.android.data.api.model.EventData;
import com.ralrolor.android.data.api.model.Screen;
import com.ralrolor.android.data.api.model.ScreenLayout;
import com.ralrolor.android.data.api.model.Widget;
import com.ralrolor.android.data.api.model.WidgetBannerAd;
import com.ralrolor.android.data.api.model.WidgetExternalLink;
import com.ralrolor.android.data.api.model.WidgetImage;
import com.ralrolor.android.data.api.model.WidgetPDF;
import com.ralrolor.android.data.api.model.WidgetScreenLink;
import com.ralrolor.android.data.api.model.WidgetUnsupported;
import com.ralrolor.android.data.api.model.WidgetVideo;
import com.ralrolor.android.ui.event.home.HomeFragment;
import com.ralrolor.android.ui.event.home.screen.ScreenFragment;
import com.ralrolor.android.ui.event.home.screen.WidgetLayout;

import java.util.Map;

import agenda.day.SwipeRefreshHelper;
import app.binding.ScreenBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import logging.LogRouter;
import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;
import ui.util.ViewUtilsKt;

/**
 * One instance can act as both the swipe listener and an observer; onRefresh behaves the same for
 * every type value.
 */
public final class ScreenFragmentCallback implements SwipeRefreshLayout.OnRefreshListener, Observer<Object> {
    /**
     * 1 selects the Boolean refresh-flag path of onChanged; every other value selects the Resource
     * path.
     */
    public final int type;
    public final ScreenFragment fragment;

    @Override
    public void onRefresh() {
        // Only asks the view model to refresh; the spinner is not touched here.
        fragment.getViewModel().refresh();
    }

    @Override
    public void onChanged(Object value) {
        switch (type) {
            case 1:
                {
                    // Binding and layout are both null-checked, so a flag that arrives while no
                    // view is bound is ignored.
                    Boolean isRefreshing = (Boolean) value;
                    ScreenBinding binding = fragment.binding;
                    SwipeRefreshLayout layout;
                    if (binding == null) {
                        layout = null;
                    } else {
                        layout = binding.swipeRefresh;
                    }
                    if (layout != null) {
                        SwipeRefreshHelper.setRefreshing(isRefreshing, "isRefreshing", layout);
                    }
                    return;
                }
            default:
                {
                    // Every non-type-1 value is cast to Resource, so an observer built with the
                    // wrong type fails here with ClassCastException.
                    Resource<?> resource = (Resource<?>) value;
                    if (resource instanceof LoadingResult) {
                        // Nothing to do while loading
                    } else if (resource instanceof ErrorResult) {
                        // Errors are only logged; cells already on screen stay as they are.
                        LogRouter.INSTANCE.logException(((ErrorResult) resource).error,
                                "Could not load event data with: eventDomain '" + fragment.getScreenParams().eventDomain + "'");
                    } else if (resource instanceof SuccessResult) {
                        EventData eventData = (EventData) ((SuccessResult<?>) resource).data;
                        // A null screen map and an absent key both end in the unknown-screen
                        // branch at the bottom.
                        Map<String, Screen> screens = eventData.screenMap;
                        Screen screen;
                        if (screens == null) {
                            screen = null;
                        } else {
                            screen = screens.get(fragment.getScreenParams().screenKey);
                        }
                        if (screen != null) {
                            ScreenLayout layout = screen.layout;
                            if (layout == null) {
                                LogRouter.INSTANCE.logError("Event data doesn't contain layout for screenKey with: eventDomain '"
                                        + fragment.getScreenParams().eventDomain + "', screen '" + screen + "'");
                            } else {
                                int columns = layout.columns;
                                int rows = layout.rows;
                                // A zero column or row count goes to the invalid-layout error.
                                // Negative counts pass this check but fail the positive check
                                // further in, which skips the grid rebuild, while the background
                                // and widgets are still processed.
                                if (columns != 0 && rows != 0) {
                                    ScreenBinding binding = fragment.binding;
                                    if (binding != null) {
                                        WidgetLayout layoutWidgets = (WidgetLayout) binding.layoutWidgets;
                                        if (layoutWidgets != null) {
                                            // The separator size in pixels feeds both the
                                            // cell-size arithmetic and the gap percentage.
                                            int separator = fragment.getResources()
                                                    .getDimensionPixelSize(R.dimen.event_home_widget_separator);
                                            if (columns > 0 && rows > 0) {
                                                // Clearing the views and both guideline lists first
                                                // keeps a repeated emission from stacking a second
                                                // grid on top of the first.
                                                layoutWidgets.removeAllViews();
                                                layoutWidgets.horizontalGuidelines.clear();
                                                layoutWidgets.verticalGuidelines.clear();
                                                // Sizes come from the whole display via
                                                // Resources.getSystem, not from the measured size of
                                                // the widget layout.
                                                int widthPixels = Resources.getSystem().getDisplayMetrics().widthPixels;
                                                int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
                                                double width = widthPixels;
                                                // Cell size subtracts the separators between cells.
                                                // With a 1080x1920 display, a 16 px separator, 3
                                                // columns and 4 rows, cellWidth = (1080 - 32) / 3 =
                                                // 349.33 and cellHeight = (1920 - 48) / 4 = 468.
                                                double cellWidth = (width - (columns - 1) * separator) / columns;
                                                double height = heightPixels;
                                                double cellHeight = (height - (rows - 1) * separator) / rows;
                                                double percent = 100;
                                                // The smaller cell side sets the margin as a
                                                // truncated percent of its own screen axis: in the
                                                // example 349.33 / 1080 * 100 gives 32.
                                                layoutWidgets.marginPercent = cellWidth < cellHeight
                                                        ? (int) (cellWidth / width * percent)
                                                        : (int) (cellHeight / height * percent);
                                                // The gap is always measured against the width and
                                                // truncated: 16 / 1080 * 100 is 1.48, stored as 1.
                                                layoutWidgets.gapPercent = (int) (separator / width * percent);
                                                // Guideline fractions step evenly from 0 to 1. With
                                                // 3 columns they are 0, 0.333, 0.667 and 1.0, so 3
                                                // columns get 4 guidelines.
                                                float columnPercent = 100.0F / columns;
                                                float rowPercent = 100.0F / rows;
                                                // One vertical guideline per column boundary, both edges included
                                                for (int column = 0; column <= columns; column++) {
                                                    Context context = layoutWidgets.getContext();
                                                    Guideline guideline = ViewUtilsKt.createGuideline(context, 1,
                                                            column * columnPercent / 100.0F);
                                                    layoutWidgets.addView(guideline);
                                                    layoutWidgets.horizontalGuidelines.add(guideline);
                                                }
                                                // One horizontal guideline per row boundary, both edges included
                                                for (int row = 0; row <= rows; row++) {
                                                    Context context = layoutWidgets.getContext();
                                                    Guideline guideline = ViewUtilsKt.createGuideline(context, 0,
                                                            row * rowPercent / 100.0F);
                                                    layoutWidgets.addView(guideline);
                                                    layoutWidgets.verticalGuidelines.add(guideline);
                                                }
                                            }
                                        }
                                    }
                                    ScreenBinding backgroundBinding = fragment.binding;
                                    if (backgroundBinding != null) {
                                        ImageView backgroundImage = (ImageView) backgroundBinding.backgroundImage;
                                        if (backgroundImage != null) {
                                            // The background is loaded even when the grid rebuild
                                            // was skipped.
                                            fragment.loadBackground(screen.image, backgroundImage);
                                        }
                                    }
                                    for (Widget widget : screen.widgetMap.values()) {
                                        // Positions are 1-based in the data and become 0-based
                                        // here, so Row 1 Col 1 is the top-left cell.
                                        int row = widget.getRow() - 1;
                                        int col = widget.getCol() - 1;
                                        int colSpan = widget.getColSpan();
                                        int rowSpan = widget.getRowSpan();
                                        WidgetCell widgetView = new WidgetCell(row, col, colSpan, rowSpan);
                                        ScreenLayout screenLayout = screen.layout;
                                        boolean widgetValid;
                                        // Checks run in the order position, span, vertical fit,
                                        // horizontal fit, and only the first failure is logged. In
                                        // a 4-row layout, Row 3 with RowSpan 2 gives 2 + 2 = 4 and
                                        // fits, while Row 4 with RowSpan 2 gives 3 + 2 = 5 and is
                                        // rejected; Col 0 becomes -1 and fails the position check.
                                        if (row >= 0 && col >= 0) {
                                            if (rowSpan >= 1 && colSpan >= 1) {
                                                if (row + rowSpan > screenLayout.rows) {
                                                    LogRouter.INSTANCE.logError(WidgetMessages.buildMessage(
                                                            "Invalid widget vertical position+span with: widgetView '", widgetView, '\''));
                                                    widgetValid = false;
                                                } else if (col + colSpan <= screenLayout.columns) {
                                                    widgetValid = true;
                                                } else {
                                                    LogRouter.INSTANCE.logError(WidgetMessages.buildMessage(
                                                            "Invalid widget horizontal position+span with: widgetView '", widgetView, '\''));
                                                    widgetValid = false;
                                                }
                                            } else {
                                                LogRouter.INSTANCE.logError(WidgetMessages.buildMessage(
                                                        "Invalid widget span with: widgetView '", widgetView, '\''));
                                                widgetValid = false;
                                            }
                                        } else {
                                            LogRouter.INSTANCE.logError(WidgetMessages.buildMessage(
                                                    "Invalid widget position with: widgetView '", widgetView, '\''));
                                            widgetValid = false;
                                        }
                                        if (widgetValid) {
                                            ScreenBinding cellBinding = fragment.binding;
                                            if (cellBinding == null) {
                                                // continue skips only this widget; the remaining
                                                // widgets are still processed.
                                                continue;
                                            }
                                            WidgetLayout cellLayout = (WidgetLayout) cellBinding.layoutWidgets;
                                            if (cellLayout == null) {
                                                continue;
                                            }
                                            // The cell is added before the type dispatch. Widgets
                                            // that end up with no listener, such as images, banner
                                            // ads, keyless screen links and unsupported ones,
                                            // still occupy their cell.
                                            ImageView widgetImageView = cellLayout.addCell(widgetView);
                                            WidgetClickListener clickListener;
                                            if (widget instanceof WidgetScreenLink) {
                                                WidgetScreenLink link = (WidgetScreenLink) widget;
                                                // A screen link without a screen key gets no image and no listener
                                                if (link.screenKey == null) {
                                                    continue;
                                                }
                                                fragment.loadBackground(link.image, widgetImageView);
                                                // The two-argument constructor gives listener type
                                                // 0, the screen-link path. External link, video and
                                                // PDF use types 1, 2 and 3, and onClick handles 3 in
                                                // its default branch.
                                                clickListener = new WidgetClickListener(widget, fragment);
                                            } else if (widget instanceof WidgetExternalLink) {
                                                fragment.loadBackground(((WidgetExternalLink) widget).image, widgetImageView);
                                                clickListener = new WidgetClickListener(fragment, widget, 1);
                                            } else if (widget instanceof WidgetVideo) {
                                                fragment.loadBackground(((WidgetVideo) widget).image, widgetImageView);
                                                clickListener = new WidgetClickListener(fragment, widget, 2);
                                            } else {
                                                if (!(widget instanceof WidgetPDF)) {
                                                    if (widget instanceof WidgetImage) {
                                                        // Nothing needed besides loading image
                                                        fragment.loadBackground(((WidgetImage) widget).image, widgetImageView);
                                                        continue;
                                                    }
                                                    if (widget instanceof WidgetBannerAd) {
                                                        // The banner ad loads in a coroutine in the
                                                        // fragment's lifecycle scope, so it is cancelled
                                                        // when that lifecycle is destroyed; the cell gets no
                                                        // click listener from this method.
                                                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment),
                                                                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                                                new BannerAdLoadTask(widgetImageView, widget, fragment, null));
                                                        continue;
                                                    }
                                                    // Unsupported widgets are logged and left without a
                                                    // listener; any other subtype is skipped without a
                                                    // log.
                                                    if (widget instanceof WidgetUnsupported) {
                                                        LogRouter.INSTANCE.logInfo("Clicked unsupported widget type with: widget '"
                                                                + widget + "'");
                                                    }
                                                    continue;
                                                }
                                                fragment.loadBackground(((WidgetPDF) widget).image, widgetImageView);
                                                clickListener = new WidgetClickListener(fragment, widget, 3);
                                            }
                                            // Only the screen-link, external-link, video and PDF
                                            // branches reach this line.
                                            widgetImageView.setOnClickListener(clickListener);
                                        }
                                    }
                                } else {
                                    LogRouter.INSTANCE.logError("Event data doesn't contains invalid layout for screenKey with: eventDomain '"
                                            + fragment.getScreenParams().eventDomain + "', layout '" + screen.layout
                                            + "', screen '" + screen + "'");
                                }
                            }
                        } else {
                            // With no screen for the key, the screen stack is popped, but only
                            // when the parent fragment is a HomeFragment.
                            HomeFragment host = null;
                            LogRouter.INSTANCE.logError("Event data doesn't contain expected ScreenKey with: eventDomain '"
                                    + fragment.getScreenParams().eventDomain + "', screenKey '"
                                    + fragment.getScreenParams().screenKey + "', eventData '" + eventData + "'");
                            Fragment parentFragment = fragment.getParentFragment();
                            if (parentFragment instanceof HomeFragment) {
                                host = (HomeFragment) parentFragment;
                            }
                            if (host != null) {
                                host.popAllScreens();
                            }
                        }
                    }
                    return;
                }
        }
    }

    /**
     * type must match what the observed value will be, because onChanged casts the value according
     * to it.
     */
    public ScreenFragmentCallback(ScreenFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
