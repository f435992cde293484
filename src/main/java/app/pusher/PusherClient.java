package app.pusher;

import app.support.StateHolder;
import channels.Channel;
import channels.ChannelManager;
import channels.UnsubscribeTask;
import connection.ConnectionState;
import lazy.Lazy;
import lazy.LazyFactory;
import logging.LogRouter;
import options.PusherOptions;
import websocket.PusherConnection;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class PusherClient {
    public StateHolder client;

    public final Lazy alertTypeLazy;

    public final Set<String> subscribedChannels;

    /**
     * The host is built from the cluster, so "eu" gives "ws-eu.pusher.com" on port 443. If setup
     * throws, client stays null and only a warning is logged.
     */
    public PusherClient(String cluster, String apiKey, String appKey) {
        subscribedChannels = new LinkedHashSet<>();
        try {
            final PusherOptions pusherOptions = new PusherOptions();
            pusherOptions.host = "ws-" +
                    cluster +
                    ".pusher.com";
            pusherOptions.port = 443;

            StateHolder _instance = new StateHolder(
                    appKey, pusherOptions
            );
            _instance.addListener(
                    new ConnectionListener(),
                    ConnectionState.ALL
            );
            client = _instance;
        } catch (Exception e) {
            LogRouter.logger.warn(e, "Pusher failed to instantiate");
        }

        // Assigned outside the try, so the adapter is available even when the connection setup
        // failed.
        alertTypeLazy = LazyFactory.lazy(AlertTypeHolder.instance);
    }

    /**
     * Names are cleared from the set even when client is null. A channel is removed from the
     * manager regardless of state, but an unsubscribe is sent only while CONNECTED.
     */
    public final void unsubscribeAll() {
        // Iterate over a copy, since entries are removed from the set inside the loop.
        for (String subscribedChannel : new ArrayList<>(subscribedChannels)) {
            subscribedChannels.remove(subscribedChannel);
            StateHolder client = this.client;
            if (client == null) continue;

            ChannelManager channelManager = (ChannelManager) client.third;
            Objects.requireNonNull(channelManager);

            if (subscribedChannel == null) {
                throw new IllegalArgumentException("Cannot unsubscribe from null channel");
            }
            Channel channel = channelManager.channels.remove(subscribedChannel);
            if (channel == null
                    || ((PusherConnection) channelManager.connection).state != ConnectionState.CONNECTED) continue;

            channelManager.executor.execute(
                    new UnsubscribeTask(channelManager, channel)
            );
        }
    }
}
