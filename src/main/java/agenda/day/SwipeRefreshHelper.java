/*
 * Applies a boxed refreshing flag to a SwipeRefreshLayout; unboxing it means a null flag throws
 * NullPointerException.
 */
package agenda.day;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshHelper {

    public static void setRefreshing(Boolean isRefreshing, String name, SwipeRefreshLayout swipeRefresh) {
        swipeRefresh.setRefreshing(isRefreshing);
    }
}
