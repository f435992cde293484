/*
 * Decodes each event on a subscribed channel into a PusherAlert, using the client's lazily built
 * adapter, and passes the alert to the callback it was given. Data that fails to parse is logged
 * with the channel name and dropped, so the callback only ever receives decoded alerts.
 */
package app.pusher;

import com.ralrolor.android.notifications.pusher.PusherAlert;

import com.pusher.client.channel.PusherEvent;
import com.pusher.client.channel.SubscriptionEventListener;
import com.squareup.moshi.JsonAdapter;

import kotlin.jvm.functions.Function1;
import logging.LogRouter;

public final class ChannelEventListener implements SubscriptionEventListener {
    public final PusherClient this$0;

    public final String $channelName;

    public final Function1 $onEvent;

    public ChannelEventListener(PusherClient pusher, String channelName, Function1 onEvent) {
        this.this$0 = pusher;
        this.$channelName = channelName;
        this.$onEvent = onEvent;
    }

    @Override
    public void onEvent(PusherEvent event) {
        PusherAlert alert = null;
        try {
            alert = ((JsonAdapter<PusherAlert>) this.this$0.alertTypeLazy.getValue())
                    .fromJson(event.getData());
        } catch (Throwable e) {
            LogRouter.logger.error(e,
                    "Received unsupported Pusher event with: channelName '" + this.$channelName + "'");
        }

        // A parse failure or a JSON null leaves alert null, and the callback is skipped.
        if (alert != null) this.$onEvent.invoke(alert);
    }
}
