/*
 * Logs every Pusher connection state change at debug level and every connection error at error
 * level, and does nothing else with them. PusherClient binds it for all states when it connects.
 */
package app.pusher;

import com.pusher.client.connection.ConnectionEventListener;
import com.pusher.client.connection.ConnectionStateChange;

import kotlin.jvm.internal.Intrinsics;
import logging.LogRouter;

public final class ConnectionListener implements ConnectionEventListener {
    @Override
    public void onConnectionStateChange(ConnectionStateChange change) {
        Intrinsics.checkNotNullParameter(change, "change");
        LogRouter.logger.debug("Pusher state changed with: previousState '" +
                change.getPreviousState() + "', newState '" + change.getCurrentState() + '\'');
    }

    @Override
    public void onError(String message, String code, Exception e) {
        LogRouter.logger.error(e, "Pusher failed to connect with: message '" + message + "', code '" + code + "'");
    }
}
