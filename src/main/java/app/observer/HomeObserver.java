/*
 * Observer of the home fragment's screen parameters. Errors and a missing home-screen key are only
 * logged, and a success opens the screen through the fragment.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.screen.ScreenParams;

import com.ralrolor.android.ui.event.home.HomeFragment;

import logging.LogRouter;
import repository.ErrorResult;
import repository.Resource;
import repository.SuccessResult;

/**
 * Opens the event's home screen in HomeFragment once its session token and event data are known.
 * A screen already stacked (the view was created again) is kept.
 */
public final class HomeObserver implements Observer<Resource<ScreenParams>> {
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Resource<ScreenParams> resource) {
        // Values that are neither an error nor a success, including loading and null, are ignored.
        if (resource instanceof ErrorResult) {
            LogRouter.INSTANCE.logException(((ErrorResult<ScreenParams>) resource).error, "Could not open the home screen");
        } else if (resource instanceof SuccessResult) {
            ScreenParams params = ((SuccessResult<ScreenParams>) resource).data;
            // When the key is null, the domain is logged and nothing opens.
            if (params.screenKey == null) {
                LogRouter.INSTANCE.logError("Event data doesn't contain a home screen with: eventDomain '" + params.eventDomain + "'");
            } else if (fragment.getChildFragmentManager().getBackStackEntryCount() == 0) {
                fragment.openScreen(params.sessionToken, params.eventDomain, params.screenKey, params.screenLabel);
            }
        }
    }
}
