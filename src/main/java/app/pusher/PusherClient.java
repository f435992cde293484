package app.pusher;

import com.pusher.client.Pusher;
import com.pusher.client.PusherOptions;
import com.pusher.client.connection.ConnectionState;

import kotlin.Lazy;
import kotlin.LazyKt;
import logging.LogRouter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class PusherClient {
    public Pusher client;

    public final Lazy alertTypeLazy;

    public final Set<String> subscribedChannels;

    /**
     * The host is built from the cluster, so "eu" gives "ws-eu.pusher.com" on port 443. If setup
     * throws, client stays null and only a warning is logged.
     * The system properties ralrolor.pusher.host and ralrolor.pusher.port point it at a plain ws:// server instead.
     */
    public PusherClient(String cluster, String apiKey, String appKey) {
        subscribedChannels = new LinkedHashSet<>();
        try {
            final PusherOptions pusherOptions = new PusherOptions();
            pusherOptions.setHost("ws-" +
                    cluster +
                    ".pusher.com");
            pusherOptions.setWssPort(443);
            String standInHost = System.getProperty("ralrolor.pusher.host");
            if (standInHost != null) {
                pusherOptions.setHost(standInHost).setWsPort(Integer.getInteger("ralrolor.pusher.port", 80)).setUseTLS(false);
            }

            Pusher _instance = new Pusher(
                    appKey, pusherOptions
            );
            _instance.connect(
                    new ConnectionListener(),
                    ConnectionState.ALL
            );
            client = _instance;
        } catch (Exception e) {
            LogRouter.logger.warn(e, "Pusher failed to instantiate");
        }

        // Assigned outside the try, so the adapter is available even when the connection setup
        // failed.
        alertTypeLazy = LazyKt.lazy(AlertTypeHolder.instance);
    }

    /**
     * Names are cleared from the set even when client is null. A channel is removed from the
     * manager regardless of state, but an unsubscribe is sent only while CONNECTED.
     */
    public final void unsubscribeAll() {
        // Iterate over a copy, since entries are removed from the set inside the loop.
        for (String subscribedChannel : new ArrayList<>(subscribedChannels)) {
            subscribedChannels.remove(subscribedChannel);
            Pusher client = this.client;
            if (client == null) continue;

            client.unsubscribe(subscribedChannel);


        }
    }
}
