/*
 * Passes the tapped overall leaderboard row's data to the holder's onOptionClickListener callback.
 */
package listeners;

import android.view.View;

import app.leaderboard.overall.DataItem;
import app.leaderboard.overall.LeaderboardListItem;
import app.leaderboard.overall.OverallListAdapter;

/** Tap on an overall leaderboard row: hands the row's data to the holder's callback. */
public final class ItemClickListener implements View.OnClickListener {
    public final OverallListAdapter.ItemViewHolder holder;
    public final LeaderboardListItem item;

    public ItemClickListener(OverallListAdapter.ItemViewHolder holder, LeaderboardListItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Only a DataItem carries data; a tap on any other LeaderboardListItem kind with this
        // listener throws ClassCastException.
        holder.onOptionClickListener.invoke(((DataItem) item).data);
    }
}
