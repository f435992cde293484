/*
 * Immutable response holding a message and an accepted flag, mapped to the JSON keys Message and
 * Accepted. equals compares both fields and checks the message with a null-safe comparison.
 */
package com.ralrolor.android.data.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class QrResponse {
    @Json(name = "Accepted")
    public final boolean accepted;
    @Json(name = "Message")
    public final String message;

    /**
     * The constructor takes the message first, the reverse of the field declaration order, and
     * does not check it for null.
     */
    public QrResponse(String message, boolean accepted) {
        this.message = message;
        this.accepted = accepted;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QrResponse)) {
            return false;
        }
        QrResponse qrResponse = (QrResponse) obj;
        return Intrinsics.areEqual(this.message, qrResponse.message) && this.accepted == qrResponse.accepted;
    }

    @Override
    public int hashCode() {
        // The fields combine as the message hash times 31 plus 1 for true or 0 for false; e.g.
        // message "ok" (hash 3548) with accepted true gives 3548*31+1 = 109989.
        int hashCode = this.message.hashCode() * 31;
        boolean acceptedValue = this.accepted;
        if (acceptedValue) {
            acceptedValue = true;
        }
        return hashCode + (acceptedValue ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("QrResponse(message=");
        builder.append(this.message);
        builder.append(", accepted=");
        builder.append(this.accepted);
        builder.append(')');
        return builder.toString();
    }
}
