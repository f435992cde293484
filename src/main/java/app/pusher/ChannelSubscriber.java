/*
 * Adds each channel whose subscription succeeds to the client's subscribedChannels set, which
 * unsubscribeAll later walks. Plain events are only null-checked and otherwise ignored.
 */
package app.pusher;

import com.pusher.client.channel.ChannelEventListener;
import com.pusher.client.channel.PusherEvent;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelSubscriber implements ChannelEventListener {
    public final PusherClient client;

    public ChannelSubscriber(PusherClient pusher) {
        this.client = pusher;
    }

    @Override
    public void onSubscriptionSucceeded(String channelName) {
        Intrinsics.checkNotNullParameter(channelName, "channelName");
        client.subscribedChannels.add(channelName);
    }

    @Override
    public void onEvent(PusherEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }
}
