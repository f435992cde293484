/*
 * Orders ChatData values by ascending sortOrder; each argument is cast to ChatData, so elements of
 * any other type throw ClassCastException.
 */
package app.chat;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders chats by their sort order.
 *
 */
public final class ChatComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((ChatData) a).sortOrder, ((ChatData) b).sortOrder);
    }
}
