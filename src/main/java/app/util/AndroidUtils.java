/*
 * Static Android helpers for looking up navigation controllers, asking for calendar permissions
 * through PermissionX, wrapping e-mail addresses in mailto anchors, camera rotation arithmetic,
 * launching view and e-mail intents, mapping primitive classes to wrappers, and checking a
 * permission together with its app op. The class has no fields, so the methods share no state and
 * can be called in any order.
 */
package app.util;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Build.VERSION;
import android.os.Process;
import android.util.Log;
import android.util.Patterns;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.Navigation;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import callbacks.OnGrantedCallback;

import androidx.core.app.AppOpsManagerCompat;

import com.permissionx.guolindev.PermissionX;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import timber.log.Timber;



import ui.util.CalendarPermissionHandler;

public class AndroidUtils {
	public static final NavController findNavController(final Fragment $this$findNavController) {
		NavController controller = NavHostFragment.findNavController($this$findNavController);
		return controller;
	}

	/**
	 * Both branches fail the same way on a bad id: requireViewById throws on API 28 and later, and
	 * the explicit null check gives the same IllegalArgumentException on older versions.
	 */
	public static final NavController findNavControllerById(Activity activity, int id) {
		View view;
		if (Build.VERSION.SDK_INT >= 28) {
			view = activity.requireViewById(id);
		} else {
			view = activity.findViewById(id);
			if (view == null) {
				throw new IllegalArgumentException("ID does not reference a View inside this Activity");
			}
		}
		NavController controller = Navigation.findNavController(view);
		// The null check turns a missing controller into an IllegalStateException that names the
		// activity and the id.
		if (controller != null) {
			return controller;
		}
		throw new IllegalStateException("Activity " + activity + " does not have a NavController set on " + id);
	}

	public static final void requestCalendarPermissions(final Fragment $this$requestPermissions, final Function0<Unit> onGranted) {
		// One counter object is handed to both handler instances, so the explain-reason and
		// forward-to-settings callbacks read and update the same try count.
		Ref.IntRef tryCount = new Ref.IntRef();








		// Event handling
		PermissionX.init($this$requestPermissions)
				.permissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
				.explainReasonBeforeRequest()
				.onExplainRequestReason(new CalendarPermissionHandler(tryCount, $this$requestPermissions))
				.onForwardToSettings(new CalendarPermissionHandler(tryCount, $this$requestPermissions))
				.request(new OnGrantedCallback(onGranted));



	}

	/**
	 * Wraps each e-mail address that is not already preceded by "mailto:" in a mailto link.
	 */
	public static final String linkifyEmails(String str) {
		Pattern pattern = Patterns.EMAIL_ADDRESS;
		Regex regex = new Regex(pattern);
		if (str.length() < 0) {
			throw new IndexOutOfBoundsException("Start index out of bounds: 0, input length: " + str.length());
		}

		// Every match is found against the unmodified input before any replacement is made, so
		// each range refers to the original text.
		List matches = SequencesKt.toList(regex.findAll(str, 0));
		// Walk the matches from last to first so earlier ranges stay valid after each replacement
		Iterator iterator = CollectionsKt.asReversed(matches).iterator();

		while (iterator.hasNext()) {
			MatchResult matchResult = (MatchResult) iterator.next();
			// Seven is the length of "mailto:". An address at index 10 makes start 3, and
			// substring(3, 10) is checked. An address at index 3 gives a negative start, so no
			// prefix is read and the address is always wrapped.
			int start = matchResult.getRange().getFirst() - 7;
			String preMailToString = null;
			if (start >= 0) {
				preMailToString = str.substring(start, matchResult.getRange().getFirst());
			}

			// The comparison ignores case, so an address already preceded by "MAILTO:" or
			// "mailto:" (for example, inside an existing href) is left untouched.
			if (preMailToString == null || !StringsKt.equals(preMailToString, "mailto:", true)) {
				IntRange range = matchResult.getRange();
				StringBuilder link = new StringBuilder();
				link.append("<a href=\"mailto:");
				link.append(matchResult.getValue());
				link.append("\">");
				link.append(matchResult.getValue());
				link.append("</a>");
				String replacement = link.toString();

				int startIndex = range.getStart();
				// The range's last index is inclusive, so one is added to get the exclusive end
				// used by append.
				int endIndex = range.getLast() + 1;
				if (endIndex < startIndex) {
					throw new IndexOutOfBoundsException("End index (" + endIndex + ") is less than start index (" + startIndex + ").");
				}
				str = new StringBuilder().append(str, 0, startIndex).append((CharSequence) replacement)
						.append(str, endIndex, str.length()).toString();
			}
		}

		return str;
	}

	/**
	 * Opposite facing subtracts, and same facing adds. With source 90 and dest 270, opposite
	 * facing gives (90 - 270 + 360) % 360 = 180, and same facing gives (90 + 270) % 360 = 0. The
	 * +360 keeps the result non-negative only while dest does not exceed source by more than 360.
	 */
	public static int getRelativeImageRotation(final int destRotationDegrees, final int sourceRotationDegrees, final boolean isOppositeFacing) {
		int result;
		if (isOppositeFacing) {
			result = (sourceRotationDegrees - destRotationDegrees + 360) % 360;
		} else {
			result = (sourceRotationDegrees + destRotationDegrees) % 360;
		}

		// The formatted message is built only when DEBUG logging is enabled for this tag, and the
		// result is the same either way.
		if (!Log.isLoggable("CameraOrientationUtil", Log.DEBUG)) {
			return result;
		} else {
			String message = String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s", destRotationDegrees, sourceRotationDegrees, isOppositeFacing, result);
			Log.d("CameraOrientationUtil", message);
			return result;
		}
	}

	/**
	 * Maps the surface rotation values 0, 1, 2 and 3 to 0, 90, 180 and 270 degrees. Any other
	 * value throws IllegalArgumentException.
	 */
	public static int surfaceRotationToDegrees(final int surfaceRotation) {
		int rotationDegrees;
		if (surfaceRotation != 0) {
			if (surfaceRotation != 1) {
				if (surfaceRotation != 2) {
					if (surfaceRotation != 3) {
						throw new IllegalArgumentException("Unsupported surface rotation: " + surfaceRotation);
					}

					rotationDegrees = 270;
				} else {
					rotationDegrees = 180;
				}
			} else {
				rotationDegrees = 90;
			}
		} else {
			rotationDegrees = 0;
		}

		return rotationDegrees;
	}

	/**
	 * Returns true only when startActivity returns normally. A missing handler is logged and
	 * yields false, and any other exception propagates to the caller.
	 */
	public static final boolean startViewIntent(final Fragment $this$startViewIntent, final Uri uri) {
		Intent intent = new Intent("android.intent.action.VIEW", uri);
		intent.setFlags(0x40000000); // Intent.FLAG_ACTIVITY_NO_HISTORY
		boolean started = false;

		try {
			$this$startViewIntent.startActivity(intent);
			started = true;
		} catch (ActivityNotFoundException e) {
			Timber.Forest.i("No activity could handle URL with: uri '" + uri + "'");
		}

		return started;
	}

	/**
	 * SENDTO with bare "mailto:" data limits the choice to e-mail apps, while the recipients and
	 * subject travel as extras. Returns false and logs the addresses when no app can handle the
	 * intent.
	 */
	public static final boolean sendEmailIntent(final Fragment $this$sendEmailIntent, final String[] addresses, final String subject) {
		Intent intent = new Intent("android.intent.action.SENDTO");
		intent.setData(Uri.parse("mailto:"));
		intent.putExtra("android.intent.extra.EMAIL", addresses);
		intent.putExtra("android.intent.extra.SUBJECT", subject);

		boolean started = false;

		try {
			$this$sendEmailIntent.startActivity(intent);
			started = true;
		} catch (ActivityNotFoundException e) {
			StringBuilder message = new StringBuilder();
			message.append("No activity could handle email address with: addresses '");
			// A limit of -1 joins every address with ", " and never truncates with the "..."
			// marker.
			message.append(ArraysKt.joinToString(addresses, ", ", "", "", -1, "...", null));
			message.append('\'');
			Timber.Forest.i(message.toString());
		}

		return started;
	}

	/**
	 * For example, int.class yields Integer.class and void.class yields Void.class. Any
	 * non-primitive class, including wrappers, is returned unchanged.
	 */
	public static <T> Class<T> toBoxedClass(final Class<T> type) {
		Class<T> boxed;
		if (type == Integer.TYPE) {
			boxed = (Class<T>) Integer.class;
		} else if (type == Float.TYPE) {
			boxed = (Class<T>) Float.class;
		} else if (type == Byte.TYPE) {
			boxed = (Class<T>) Byte.class;
		} else if (type == Double.TYPE) {
			boxed = (Class<T>) Double.class;
		} else if (type == Long.TYPE) {
			boxed = (Class<T>) Long.class;
		} else if (type == Character.TYPE) {
			boxed = (Class<T>) Character.class;
		} else if (type == Boolean.TYPE) {
			boxed = (Class<T>) Boolean.class;
		} else if (type == Short.TYPE) {
			boxed = (Class<T>) Short.class;
		} else if (type == Void.TYPE) {
			boxed = (Class<T>) Void.class;
		} else {
			boxed = type;
		}

		return boxed;
	}

	// Returns 0 if granted, -1 if the permission is denied, -2 if its app op is denied.
	public static int checkAppOpPermission(Context context, String permission) {
		int myPid = Process.myPid();
		int myUid = Process.myUid();
		String packageName = context.getPackageName();
		int permissionCheck = context.checkPermission(permission, myPid, myUid);

		// Only a result of -1 (denied) stops here. Any other result goes on to the app-op check.
		if (permissionCheck != -1) {
			// Below API 23, and for permissions that have no app op, op is null and the granted
			// permission alone decides the result.
			String op = VERSION.SDK_INT >= 23 ? AppOpsManager.permissionToOp(permission) : null;

			if (op == null) {
				return 0x0;
			}

			if (packageName == null) {
				// Fall back to the first package sharing this uid
				String[] packages = context.getPackageManager().getPackagesForUid(myUid);
				// With no package known for this uid, there is nothing to check the op against, so
				// the result is reported as denied.
				if (packages == null || packages.length <= 0) {
					return -1;
				}
				packageName = packages[0];
			}

			int callingUid = Process.myUid();
			String callingPkg = context.getPackageName();
			// callingUid and myUid both come from Process.myUid(), so the flag depends on the
			// package-name comparison. It is false only when the fallback above chose a different
			// package.
			boolean isSameDeclaredUID = callingUid == myUid && Objects.equals(callingPkg, packageName);

			int mode;
			if (isSameDeclaredUID) {
				// On API 29 and later, the op must be allowed both for the Binder calling uid with
				// packageName and for this process's uid with its op package name. The second
				// check runs only when the first returns 0.
				if (VERSION.SDK_INT >= 29) {
					AppOpsManager manager = context.getSystemService(AppOpsManager.class);
					mode = manager.checkOpNoThrow(op, Binder.getCallingUid(), packageName);
					if (mode == 0) {
						mode = manager.checkOpNoThrow(op, myUid, context.getOpPackageName());
					}
				} else {
					mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
				}
			} else {
				mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, packageName);
			}

			// Only mode 0 counts as granted. Every other mode the checks return maps to -2.
			return mode == 0 ? 0 : -2;
		} else {
			return -1;
		}
	}
}
