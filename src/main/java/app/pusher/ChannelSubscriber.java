package app.pusher;

import checks.Intrinsics;
import events.PusherEvent;
import events.SubscriptionListener;

/**
 * Records each subscribed channel so unsubscribeAll can remove it later. Received events are
 * checked for null and otherwise ignored.
 */
public final class ChannelSubscriber implements SubscriptionListener {
    public final PusherClient client;

    public ChannelSubscriber(PusherClient pusher) {
        this.client = pusher;
    }

    @Override
    public void onSubscribe(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        client.subscribedChannels.add(channelName);
    }

    @Override
    public void onEventReceived(PusherEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
