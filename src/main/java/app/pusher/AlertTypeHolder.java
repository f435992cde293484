/*
 * Builds the Moshi JSON adapter for PusherAlert when invoked as a no-argument Kotlin function. The
 * single shared instance is what PusherClient wraps in its lazy adapter value, so the adapter is
 * built on first use.
 */
package app.pusher;

import com.ralrolor.android.notifications.pusher.PusherAlert;

import app.json.MoshiProvider;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AlertTypeHolder extends Lambda implements Function0 {
    public static final AlertTypeHolder instance = new AlertTypeHolder();

    public AlertTypeHolder() {
        super(0);
    }

    @Override
    public Object invoke() {
        return MoshiProvider.getMoshi().adapter(PusherAlert.class);
    }
}
