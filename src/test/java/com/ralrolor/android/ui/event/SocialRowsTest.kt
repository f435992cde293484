/*
 * Checks the rows the overall leaderboard and sponsor adapters build from plain data, and that a
 * row view reused for an item without a picture loses the picture of the item it showed before.
 * Data is fed straight into each adapter's list delegate and read back from currentList, so no
 * screen or server is involved. The picture test binds one view holder twice, first to a row with
 * a real PNG file and then to one without, across four adapters including the agenda's and session
 * details'. waitFor from EventSession lets Glide's load reach the image view.
 */
package com.ralrolor.android.ui.event

import agenda.ui.ItemRow
import agenda.ui.MyAgendaAdapter
import agenda.ui.MyAgendaItem
import android.graphics.Bitmap
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.event.sponsors2.LevelItem
import app.event.sponsors2.SponsorItem
import app.event.sponsors2.SponsorListAdapter
import app.event.sponsors2.SponsorListData
import app.leaderboard.overall.DataItem
import app.leaderboard.overall.OverallListAdapter
import app.leaderboard.overall.OverallListData
import app.sessiondetails.PresenterItem
import app.sessiondetails.SessionDetailsAdapter
import com.ralrolor.android.R
import com.bumptech.glide.Glide
import com.ralrolor.android.ui.event.leaderboard.overall.RowType
import com.ralrolor.android.ui.event.sponsors.sponsorList.SponsorRowType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.Date
import java.util.TimeZone

/**
 * The row rules of the overall leaderboard and the sponsor list (spaces, dividers, headers, empty row), and the
 * pictures of recycled rows in these lists and the agenda's.
 */
@RunWith(RobolectricTestRunner::class)
class SocialRowsTest {
    /**
     * Calls Glide.with on every access, so each adapter receives its own value.
     */
    private val glide get() = Glide.with(RuntimeEnvironment.getApplication())

    @Test
    fun overallSortsByPointsKeepsTiesInOrderAndGivesOneTrophy() {
        val adapter = OverallListAdapter(glide) { Unit }
        val people = listOf(OverallListData(1, "Low", null, null, null, 5), OverallListData(2, "Tie A", null, null, null, 10), OverallListData(3, "Tie B", null, null, null, 10))
        // Assigns the list through the delegate's setValue; the assertions read the rows it builds
        // back from currentList.
        adapter.userListDelegate.setValue(adapter, OverallListAdapter.`userListDelegate$delegatedProperties`[0], people)
        val rows = adapter.currentList
        // Points sort high to low and the two 10s keep their input order; one space leads,
        // dividers sit between items, and two spaces close the list.
        assertEquals(
            listOf(RowType.SPACE, RowType.ITEM, RowType.DIVIDER, RowType.ITEM, RowType.DIVIDER, RowType.ITEM, RowType.SPACE, RowType.SPACE),
            rows.map { it.getDetails() })
        // Only the first row gets the gold trophy, even though Tie B has the same points.
        assertEquals(listOf("Tie A" to true, "Tie B" to false, "Low" to false), rows.filterIsInstance<DataItem>().map { it.data.name to it.hasGoldTrophy })

        val empty = OverallListAdapter(glide) { Unit }
        empty.userListDelegate.setValue(empty, OverallListAdapter.`userListDelegate$delegatedProperties`[0], emptyList<OverallListData>())
        // An empty list yields a single EMPTY row, with no spaces around it.
        assertEquals(listOf(RowType.EMPTY), empty.currentList.map { it.getDetails() })
    }

    @Test
    fun sponsorsGetAHeaderWheneverTheLevelChangesInSortOrder() {
        val adapter = SponsorListAdapter(glide) { Unit }
        // The last field orders the sponsors, giving A (Gold), B (Silver), C (Gold), so Gold gets
        // a second header after Silver.
        val sponsors = listOf(SponsorListData(3, "Gold", "C", null, null, 3), SponsorListData(1, "Gold", "A", null, "A1", 1), SponsorListData(2, "Silver", "B", null, null, 2))
        adapter.sponsorListDelegate.setValue(adapter, SponsorListAdapter.properties[0], sponsors)
        val rows = adapter.currentList
        assertEquals(
            listOf(SponsorRowType.SPACE, SponsorRowType.LEVEL, SponsorRowType.ITEM, SponsorRowType.LEVEL, SponsorRowType.ITEM, SponsorRowType.LEVEL, SponsorRowType.ITEM, SponsorRowType.SPACE, SponsorRowType.SPACE),
            rows.map { it.state })
        assertEquals(listOf("Gold", "A", "Silver", "B", "Gold", "C"), rows.mapNotNull { (it as? LevelItem)?.levelName ?: (it as? SponsorItem)?.data?.name })

        val empty = SponsorListAdapter(glide) { Unit }
        empty.sponsorListDelegate.setValue(empty, SponsorListAdapter.properties[0], emptyList<SponsorListData>())
        // As with the leaderboard, no sponsors gives one EMPTY row.
        assertEquals(listOf(SponsorRowType.EMPTY), empty.currentList.map { it.state })
    }

    @Test
    fun aRecycledRowWithoutPictureDropsThePreviousOne() {
        val picture = File.createTempFile("picture", ".png").apply { deleteOnExit() }
        // A real 8 by 8 PNG on disk gives Glide a file it can decode.
        picture.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val url = picture.path
        fun agendaRow(id: Int, image: String?) = ItemRow(MyAgendaItem(id, "Keynote", "", image, Date(0), Date(1), TimeZone.getDefault(), "Hall A", true), null, 2)
        // Each adapter gets two rows: the first with the picture path, the second with null for
        // it.
        val lists = listOf(
            SponsorListAdapter(glide) { Unit } to listOf(SponsorItem(SponsorListData(1, "Gold", "A", url, null, 1), null, 2), SponsorItem(SponsorListData(2, "Gold", "B", null, null, 2), null, 2)),
            OverallListAdapter(glide) { Unit } to listOf(DataItem(OverallListData(1, "A", url, null, null, 9), true, null, 4), DataItem(OverallListData(2, "B", null, null, null, 5), false, null, 4)),
            MyAgendaAdapter(glide, { _, _, _ -> Unit }, { Unit }) to listOf(agendaRow(1, url), agendaRow(2, null)),
            SessionDetailsAdapter(glide) { Unit } to listOf(PresenterItem(0, null, "Grace", url, null, null, 3), PresenterItem(0, null, "Ada", null, null, null, 3)),
        )
        for ((adapter, rows) in lists) {
            // The unchecked cast lets one loop submit rows to all four adapter types.
            @Suppress("UNCHECKED_CAST") (adapter as ListAdapter<Any, RecyclerView.ViewHolder>).submitList(rows)
            // One holder, created for row 0's view type, is bound to both rows as a recycled view
            // would be.
            val holder = adapter.createViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0))
            // Measuring and laying out gives the image view a size, which Glide waits for before
            // it loads.
            holder.itemView.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
            holder.itemView.layout(0, 0, 400, 200)
            val image = holder.itemView.requireViewById<ImageView>(R.id.image)
            adapter.bindViewHolder(holder, 0)
            // The first bind must actually show the picture, or the null check below would prove
            // nothing.
            waitFor { image.drawable != null }
            adapter.bindViewHolder(holder, 1)
            // The adapter's class name is the failure message, so a failure names the list that
            // kept the old picture.
            assertNull(adapter.javaClass.simpleName, image.drawable)
        }
    }
}
