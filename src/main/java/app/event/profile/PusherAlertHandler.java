/*
 * A one-argument Kotlin function that receives a PusherAlert and, unless the activity is
 * finishing, passes it to a PusherAlertRunnable on the UI thread; it always returns Unit.
 */
package app.event.profile;

import com.ralrolor.android.notifications.pusher.PusherAlert;
import com.ralrolor.android.ui.event.EventActivity;

import app.alert.PusherAlertRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PusherAlertHandler extends Lambda implements Function1 {
    public final EventActivity activity;

    public PusherAlertHandler(EventActivity eventActivity) {
        super(1);
        this.activity = eventActivity;
    }

    @Override
    public Object invoke(Object obj) {
        PusherAlert pusherAlert = (PusherAlert) obj;
        Intrinsics.checkNotNullParameter(pusherAlert, "pusherAlert");
        // Alerts that arrive while the activity is finishing are dropped instead of being posted
        // to a closing screen.
        if (!this.activity.isFinishing()) {
            EventActivity eventActivity = this.activity;
            eventActivity.runOnUiThread(new PusherAlertRunnable(eventActivity, pusherAlert));
        }
        return Unit.INSTANCE;
    }
}
