/*
 * Holds the details of one event as an immutable value: its domain, activation code and session
 * token, which must be non-null, plus an optional password, name, start date and end date. equals,
 * hashCode and toString each cover all seven fields. Two items are therefore equal only when every
 * field matches, with null counting as equal to null. EventListAdapter's diff callback relies on
 * this equality to decide whether a row's content changed.
 */
package app.activation;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class EventItem {
    public final String eventDomain;
    public final String activationCode;
    public final String sessionToken;
    public final String password;
    public final String eventName;
    public final Date eventStartDate;
    public final Date eventEndDate;

    /**
     * The three identifier strings are checked at construction, and a null one throws. The other
     * four may be null; equals, hashCode and toString each handle a null there.
     */
    public EventItem(String eventDomain, String activationCode, String sessionToken, String password, String eventName, Date eventStartDate, Date eventEndDate) {
        Intrinsics.checkNotNullParameter(eventDomain, "eventDomain");
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        Intrinsics.checkNotNullParameter(sessionToken, "sessionToken");
        this.eventDomain = eventDomain;
        this.activationCode = activationCode;
        this.sessionToken = sessionToken;
        this.password = password;
        this.eventName = eventName;
        this.eventStartDate = eventStartDate;
        this.eventEndDate = eventEndDate;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EventItem)) {
            return false;
        }
        EventItem eventItem = (EventItem) obj;
        // Fields are compared in declaration order, and the first mismatch returns false.
        // Intrinsics.areEqual treats two nulls as equal.
        if (!Intrinsics.areEqual(this.eventDomain, eventItem.eventDomain) || !Intrinsics.areEqual(this.activationCode, eventItem.activationCode) || !Intrinsics.areEqual(this.sessionToken, eventItem.sessionToken) || !Intrinsics.areEqual(this.password, eventItem.password) || !Intrinsics.areEqual(this.eventName, eventItem.eventName) || !Intrinsics.areEqual(this.eventStartDate, eventItem.eventStartDate) || !Intrinsics.areEqual(this.eventEndDate, eventItem.eventEndDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order as hash = hash * 31 + fieldHash, with a null
        // field adding 0 and int overflow wrapping. For example, with only the three strings set,
        // the result is ((d*31+a)*31+s)*31^4, where d, a and s are their hashes.
        int partial = ((((this.eventDomain.hashCode() * 31) + this.activationCode.hashCode()) * 31) + this.sessionToken.hashCode()) * 31;
        String str = this.password;
        int endHash = 0;
        int hashCode = (partial + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.eventName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        Date date = this.eventStartDate;
        int hashCode3 = (hashCode2 + (date == null ? 0 : date.hashCode())) * 31;
        Date date2 = this.eventEndDate;
        if (date2 != null) {
            endHash = date2.hashCode();
        }
        return hashCode3 + endHash;
    }

    @Override
    public final String toString() {
        // Every field is printed in constructor order. A null field prints as the text "null".
        StringBuilder builder = new StringBuilder("EventItem(eventDomain=");
        builder.append(this.eventDomain);
        builder.append(", activationCode=");
        builder.append(this.activationCode);
        builder.append(", sessionToken=");
        builder.append(this.sessionToken);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", eventName=");
        builder.append(this.eventName);
        builder.append(", eventStartDate=");
        builder.append(this.eventStartDate);
        builder.append(", eventEndDate=");
        builder.append(this.eventEndDate);
        builder.append(')');
        return builder.toString();
    }
}
