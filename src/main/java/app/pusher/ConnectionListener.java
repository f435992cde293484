package app.pusher;

import checks.Intrinsics;
import connection.ConnectionCallbacks;
import connection.StateChange;
import logging.LogRouter;

/**
 * Only logs. State changes go to debug and failures go to error, and neither triggers a reconnect.
 */
public final class ConnectionListener implements ConnectionCallbacks {
    @Override
    public void onStateChange(StateChange change) {
        Intrinsics.checkNotNullParameter(change, "change");
        LogRouter.logger.debug("Pusher state changed with: previousState '" +
                change.previousState + "', newState '" + change.currentState + '\'');
    }

    @Override
    public void onError(String message, String code, Exception e) {
        LogRouter.logger.error(e, "Pusher failed to connect with: message '" + message + "', code '" + code + "'");
    }
}
