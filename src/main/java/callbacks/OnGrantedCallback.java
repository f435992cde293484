/*
 * Runs the stored action after a PermissionX request only when allGranted is true. Partial or full
 * denial does nothing, and the granted and denied lists are ignored.
 */
package callbacks;

import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The end of a permission request: onGranted runs only when every permission asked for was
 * granted.
 */
public final class OnGrantedCallback implements RequestCallback {
    public final Function0<Unit> onGranted;

    public OnGrantedCallback(Function0<Unit> onGranted) {
        this.onGranted = onGranted;
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        if (allGranted) {
            onGranted.invoke();
        }
    }
}
