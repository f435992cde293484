/*
 * Reacts to LiveData updates for an event screen, with the kind given at construction selecting
 * one of three handlers. Each handler ignores LoadingResult and acts only on SuccessResult; the
 * profile and event handlers also log ErrorResult through Timber with the event domain. Kind 2
 * loads the profile image into the header. Kind 3 applies event colours and names and rebuilds the
 * Pusher subscription and Beams interest. Every other kind finishes a logout by clearing Beams
 * interests and opening activation. The activity's binding, pusherClient and beamsManager are
 * shared state that these handlers read and replace.
 */
package app.event.profile;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ralrolor.android.data.api.model.Attendee;
import com.ralrolor.android.data.api.model.Event;
import com.ralrolor.android.data.api.model.EventData;
import com.ralrolor.android.data.api.model.Profile;
import com.ralrolor.android.ui.activation.ActivationActivity;
import com.ralrolor.android.ui.event.EventActivity;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pusher.client.Pusher;
import com.pusher.client.channel.Channel;
import com.pusher.pushnotifications.PushNotifications;

import app.beams.BeamsManager;
import app.pusher.ChannelEventListener;
import app.pusher.ChannelSubscriber;
import app.pusher.PusherClient;
import databinding.EventActivityBinding;
import kotlin.jvm.internal.Intrinsics;
import repository.ErrorResult;
import repository.LoadingResult;
import repository.Resource;
import repository.SuccessResult;

import timber.log.Timber;

import java.util.Objects;

public final class EventStateObserver implements Observer {
    public final int kind;
    public final EventActivity activity;

    /**
     * Kinds 2 and 3 get their own handlers; every other value reaches the logout branch, such as
     * the 4 passed by the purge flow in EventClickListener.
     */
    public EventStateObserver(EventActivity eventActivity, int i) {
        this.kind = i;
        this.activity = eventActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        switch (this.kind) {
            case 2: {
                // Profile data: load the profile image into the drawer header
                Resource resource = (Resource) obj;
                EventActivity eventActivity = this.activity;
                int i = EventActivity.defaultValue;
                Intrinsics.checkNotNullParameter(eventActivity, "this$0");
                // Loading updates fall through with no effect, so the header keeps whatever image
                // it had until a final result arrives.
                if (!(resource instanceof LoadingResult)) {
                    if (resource instanceof ErrorResult) {
                        Throwable th = ((ErrorResult) resource).error;
                        StringBuilder a = new StringBuilder("Could not load profile data with: eventDomain '");
                        a.append(eventActivity.getEventArgs().eventDomain);
                        a.append('\'');
                        Timber.e(th, a.toString());
                    } else if (resource instanceof SuccessResult) {
                        EventActivityBinding binding = eventActivity.binding;
                        if (binding != null) {
                            ImageView imageView = binding.profileImage;
                            if (imageView != null) {
                                // Glide caches the fetched source data on disk, crops the image to
                                // fill the view and cross-fades it in; all of this is skipped when
                                // the binding or the image view is null.
                                eventActivity.glideManager.getValue()
                                        .load(((Profile) ((SuccessResult) resource).data).image).diskCacheStrategy(DiskCacheStrategy.DATA).centerCrop()
                                        .transition(DrawableTransitionOptions.withCrossFade()).into(imageView);
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                // Event data: apply colours and names, then set up Pusher and Beams
                Resource resource3 = (Resource) obj;
                EventActivity eventActivity3 = this.activity;
                int i4 = EventActivity.defaultValue;
                Intrinsics.checkNotNullParameter(eventActivity3, "this$0");
                // As in the profile branch, a loading update changes nothing on screen.
                if (!(resource3 instanceof LoadingResult)) {
                    if (resource3 instanceof ErrorResult) {
                        Throwable th2 = ((ErrorResult) resource3).error;
                        StringBuilder a2 = new StringBuilder("Could not load event data with: eventDomain '");
                        a2.append(eventActivity3.getEventArgs().eventDomain);
                        a2.append('\'');
                        Timber.e(th2, a2.toString());
                    } else if (resource3 instanceof SuccessResult) {
                        SuccessResult success = (SuccessResult) resource3;
                        Event event = ((EventData) success.data).event;
                        // The background colour is applied only when both the event and its colour
                        // are present; otherwise the view keeps its current background.
                        if (event != null) {
                            Number number = event.bottomNavigationBackgroundColor;
                            if (number != null) {
                                int intValue = number.intValue();
                                EventActivityBinding binding2 = eventActivity3.binding;
                                if (binding2 != null) {
                                    BottomNavigationView bottomNavigationView = (BottomNavigationView) binding2.bottomNavigation;
                                    if (bottomNavigationView != null) {
                                        bottomNavigationView.setBackgroundColor(intValue);
                                    }
                                }
                            }
                        }
                        Event event1 = ((EventData) success.data).event;
                        // Both tint colours must be present, because the ColorStateList needs one
                        // colour for each of its two state sets.
                        Number number2 = event1 == null ? null : event1.bottomNavigationInactiveColor;
                        Number number3 = event1 == null ? null : event1.bottomNavigationActiveColor;
                        if (number2 != null && number3 != null) {
                            int activeColor = number3.intValue();
                            int inactiveColor = number2.intValue();
                            EventActivityBinding binding3 = eventActivity3.binding;
                            if (binding3 != null) {
                                BottomNavigationView bottomNavigationView2 = (BottomNavigationView) binding3.bottomNavigation;
                                if (bottomNavigationView2 != null) {
                                    // The first state set, holding a single state attribute, is
                                    // matched first, and the empty set matches any remaining
                                    // state; so the active colour applies when that state is set
                                    // and the inactive colour otherwise.
                                    int[][] iArr = {new int[]{16842912}, new int[0]};
                                    ColorStateList colorStateList = new ColorStateList(iArr, new int[]{activeColor, inactiveColor});
                                    // Icons and labels share one tint list, so both switch colour
                                    // together.
                                    bottomNavigationView2.setItemIconTintList(colorStateList);
                                    bottomNavigationView2.setItemTextColor(colorStateList);
                                }
                            }
                        }
                        EventActivityBinding binding4 = eventActivity3.binding;
                        TextView textView = binding4 == null ? null : binding4.attendeeName;
                        if (textView != null) {
                            Attendee attendee = ((EventData) success.data).attendee;
                            // A missing attendee passes null to setText, which clears the field
                            // rather than leaving stale text.
                            textView.setText(attendee == null ? null : attendee.name);
                        }
                        EventActivityBinding binding5 = eventActivity3.binding;
                        TextView textView2 = binding5 == null ? null : binding5.eventName;
                        if (textView2 != null) {
                            Event event2 = ((EventData) success.data).event;
                            textView2.setText(event2 == null ? null : event2.name);
                        }
                        PusherClient pusherClient = eventActivity3.pusherClient;
                        if (pusherClient != null) {
                            // unsubscribeAll runs on every success before the new settings are
                            // checked, so it happens even when the new event has no Pusher
                            // settings.
                            pusherClient.unsubscribeAll();
                        }
                        Event event3 = ((EventData) success.data).event;
                        // A non-null app key implies event3 is non-null, so the field reads below
                        // cannot hit a null event; a client is built only when the cluster and
                        // channel are present too.
                        if ((event3 == null ? null : event3.pusherAppKey) != null) {
                            String pusherCluster = event3.pusherCluster;
                            if (pusherCluster != null && event3.pusherChannel != null) {
                                String pusherAppKey = event3.pusherAppKey;
                                // The new client replaces the activity's pusherClient, so the next
                                // success update calls unsubscribeAll on this instance.
                                PusherClient pusherClient2 = new PusherClient(pusherCluster, null, pusherAppKey);
                                eventActivity3.pusherClient = pusherClient2;
                                String channelName = ((EventData) success.data).event.pusherChannel;
                                PusherAlertHandler pusherAlertHandler = new PusherAlertHandler(eventActivity3);
                                Intrinsics.checkNotNullParameter(channelName, "channelName");
                                Pusher pusher = pusherClient2.client;
                                // When the wrapped client is null, a warning is logged and nothing
                                // is subscribed, though pusherClient still points at the new
                                // instance.
                                if (pusher == null) {
                                    Timber.w("Pusher is not set up. Can't subscribe to Public channel with: channelName '"
                                            + channelName + "'");
                                } else {
                                    ChannelSubscriber pusherSubscriber = new ChannelSubscriber(pusherClient2);
                                    Channel channel = pusher.subscribe(channelName, pusherSubscriber);
                                    // Messages with this event name go to a ChannelEventListener
                                    // that carries the client, the channel name and the
                                    // PusherAlertHandler for this activity.
                                    channel.bind("VM4.Broadcast.Message", new ChannelEventListener(pusherClient2, channelName, pusherAlertHandler));
                                }
                            }
                        }
                        Event event4 = ((EventData) success.data).event;
                        // If event4 is null, the first test is false, so beamsEventInterest is
                        // read only on a non-null event; both values are needed to continue.
                        if ((event4 != null ? event4.beamsInstanceId : null) != null && event4.beamsEventInterest != null) {
                            Context applicationContext = eventActivity3.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                            String instanceId = ((EventData) success.data).event.beamsInstanceId;
                            // A new BeamsManager is created on each success and stored on the
                            // activity, where the logout branch later reads its instanceId for
                            // logging.
                            BeamsManager beamsManager = eventActivity3.beamsManager = new BeamsManager(applicationContext, instanceId);
                            String interest = ((EventData) success.data).event.beamsEventInterest;
                            Intrinsics.checkNotNullParameter(interest, "interest");
                            StringBuilder a4 = new StringBuilder("Subscribing Beams to interest with: instanceId '");
                            a4.append(beamsManager.instanceId);
                            a4.append("', interest '");
                            a4.append(interest);
                            a4.append('\'');
                            Timber.d(a4.toString());
                            // addDeviceInterest is a static call on PushNotifications, so the
                            // manager built above supplies only the instance id for the log
                            // message.
                            PushNotifications.addDeviceInterest(interest);
                        }
                    }
                }
                return;
            }
            default: {
                // Logout finished: clear Beams interests and go back to activation
                Resource resource4 = (Resource) obj;
                EventActivity eventActivity4 = this.activity;
                int i5 = EventActivity.defaultValue;
                Intrinsics.checkNotNullParameter(eventActivity4, "this$0");
                // Error and loading results leave the screen as it is, so a failed purge keeps the
                // user on this screen.
                if (!(resource4 instanceof ErrorResult) && !(resource4 instanceof LoadingResult) && resource4 instanceof SuccessResult) {
                    BeamsManager beamsManager2 = eventActivity4.beamsManager;
                    // Interests are cleared only if event data earlier created a BeamsManager; the
                    // clear call is static and uses the manager only for its id in the log.
                    if (beamsManager2 != null) {
                        StringBuilder a5 = new StringBuilder("Unsubscribing Beams from all interests with: instanceId '");
                        a5.append(beamsManager2.instanceId);
                        a5.append('\'');
                        Timber.d(a5.toString());
                        PushNotifications.clearDeviceInterests();
                    }
                    // Activation starts only after a successful result, and finish closes this
                    // screen behind it.
                    eventActivity4.startActivity(new Intent(eventActivity4, ActivationActivity.class));
                    eventActivity4.finish();
                }
                return;
            }
        }
    }
}
