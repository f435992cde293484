/*
 * Holds the three required navigation arguments for the session list screen (a session token, an
 * event domain and a day) and rebuilds them from a Bundle. fromBundle checks each key in turn and
 * throws as soon as one is missing or null, so an instance it returns has all three fields set.
 * Equality, hashing and the string form all use these same three fields.
 */
package agenda.session;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import app.activation.BundleHelper;

import java.io.Serializable;
import java.util.Date;

public final class SessionListFragmentArgs implements NavArgs {

  public final String sessionToken;

  public final String eventDomain;

  public final Date day;

  public SessionListFragmentArgs(String sessionToken, String eventDomain, Date day) {
    this.sessionToken = sessionToken;
    this.eventDomain = eventDomain;
    this.day = day;
  }

  /**
   * The keys are read in a fixed order: sessionToken, then eventDomain, then day. When several
   * arguments are bad, the exception therefore names the first of them in that order.
   */
  public static SessionListFragmentArgs fromBundle(Bundle bundle) {
    String sessionToken;
    // The presence of this key is checked through BundleHelper.containsArg, while the other two
    // keys use bundle.containsKey directly.
    if (BundleHelper.containsArg(bundle, "bundle", SessionListFragmentArgs.class, "sessionToken")) {
      sessionToken = bundle.getString("sessionToken");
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
    Date day;
    if (bundle.containsKey("day")) {
      if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
          // Bundle has no typed getter for Date, so the value is read with the untyped get and
          // cast; a stored value of another type fails this cast with a ClassCastException.
          day = (Date) bundle.get("day");
        if (day == null) {
          throw new IllegalArgumentException("Argument \"day\" is marked as non-null but was passed a null value.");
        }
      } else {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"day\" is missing and does not have an android:defaultValue");
    }
    return new SessionListFragmentArgs(sessionToken, eventDomain, day);
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    SessionListFragmentArgs that = (SessionListFragmentArgs) object;
    // The fields are compared in a null-safe way, since the public constructor accepts nulls even
    // though fromBundle never produces them.
    if (sessionToken != null ? !sessionToken.equals(that.sessionToken) : that.sessionToken != null) {
      return false;
    }
    if (eventDomain != null ? !eventDomain.equals(that.eventDomain) : that.eventDomain != null) {
      return false;
    }
    if (day != null ? !day.equals(that.day) : that.day != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Chains the field hashes by multiplying by 31, so field hashes a, b and c give (31*a + b)*31
    // + c. It calls hashCode on each field directly, so every field must be non-null here.
    int result = sessionToken.hashCode();
    result = 31 * result + eventDomain.hashCode();
    result = 31 * result + day.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return "SessionListFragmentArgs("
        + "sessionToken=" + sessionToken
        + ", eventDomain=" + eventDomain
        + ", day=" + day
        + ")";
  }
}
