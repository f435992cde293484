package com.ralrolor.android.data.api.model;

import app.util.StringBuilderHelper;

import jb.q_2;
import jb.t_2;

@t_2(generateAdapter = true)
public final class EventDomain {
    /**
     * This is stored under the JSON key EventDomain, the same name as the class, and the adapter
     * reads and writes that key.
     */
    @q_2(name = "EventDomain")
    public final String domain;

    public EventDomain(String domain) {
        hc.a_2.j(domain, "domain");
        this.domain = domain;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventDomain)) return false;
        EventDomain eventDomain = (EventDomain) o;
        if (!hc.a_2.d(this.domain, eventDomain.domain)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash equals the domain string's own hash.
        int result = this.domain.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return StringBuilderHelper.a(android.support.v4.media.a_2.a("EventDomain(domain="), this.domain, ')');
    }
}
