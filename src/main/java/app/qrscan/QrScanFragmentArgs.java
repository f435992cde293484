/*
 * Holds two navigation arguments, a session token and an event domain, and converts them to and
 * from a Bundle under the keys "sessionToken" and "eventDomain". fromBundle rejects a missing or
 * null value for either key with IllegalArgumentException, so instances built from a bundle hold
 * two non-null strings. toBundle writes the same keys, so passing its result back through
 * fromBundle yields an equal object.
 */
package app.qrscan;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;
import app.util.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class QrScanFragmentArgs implements NavArgs {

  public final String sessionToken;

  public final String eventDomain;

  public QrScanFragmentArgs(String sessionToken, String eventDomain) {
    this.sessionToken = sessionToken;
    this.eventDomain = eventDomain;
  }

  public static final QrScanFragmentArgs fromBundle(Bundle bundle) {
    String sessionToken;
    if (BundleHelper.containsArg(bundle, "bundle", QrScanFragmentArgs.class,
        "sessionToken")) {
      sessionToken = bundle.getString("sessionToken");
      // A key that is present but holds null is rejected separately from an absent key, with its
      // own message.
      if (sessionToken == null) {
        throw new IllegalArgumentException("Argument \"sessionToken\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"sessionToken\" is missing and does not have an android:defaultValue");
    }
    String eventDomain;
    if (bundle.containsKey("eventDomain")) {
      eventDomain = bundle.getString("eventDomain");
      if (eventDomain == null) {
        throw new IllegalArgumentException("Argument \"eventDomain\" is marked as non-null but was passed a null value.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"eventDomain\" is missing and does not have an android:defaultValue");
    }
    return new QrScanFragmentArgs(sessionToken, eventDomain);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof QrScanFragmentArgs)) {
      return false;
    }
    QrScanFragmentArgs that = (QrScanFragmentArgs) object;
    // Intrinsics.areEqual compares null-safely, so two instances whose matching fields are both
    // null count as equal here.
    if (!Intrinsics.areEqual(sessionToken, that.sessionToken)) {
      return false;
    }
    if (!Intrinsics.areEqual(eventDomain, that.eventDomain)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Dereferences both fields, so a null passed to the constructor throws NullPointerException
    // here. Example: "a" (hash 97) and "b" (hash 98) give 31 * 97 + 98 = 3105.
    int result = sessionToken.hashCode();
    result = 31 * result + eventDomain.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return StringBuilderHelper.appendAndBuild(new StringBuilder("QrScanFragmentArgs(sessionToken=").append(sessionToken)
        .append(", eventDomain="), eventDomain, ')');
  }

  public final Bundle toBundle() {
    Bundle bundle = new Bundle();
    // Keys match those read by fromBundle, which keeps the round trip lossless.
    bundle.putString("sessionToken", this.sessionToken);
    bundle.putString("eventDomain", this.eventDomain);
    return bundle;
  }
}
