package com.ralrolor.android.ui.event

import app.event.sponsors2.LevelItem
import app.event.sponsors2.SponsorItem
import app.event.sponsors2.SponsorListAdapter
import app.event.sponsors2.SponsorListData
import app.leaderboard.overall.DataItem
import app.leaderboard.overall.OverallListAdapter
import app.leaderboard.overall.OverallListData
import com.bumptech.glide.Glide
import com.ralrolor.android.ui.event.leaderboard.overall.RowType
import com.ralrolor.android.ui.event.sponsors.sponsorList.SponsorRowType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The row rules of the overall leaderboard and the sponsor list (spaces, dividers, headers, empty row). */
@RunWith(RobolectricTestRunner::class)
class SocialRowsTest {
    private val glide get() = Glide.with(RuntimeEnvironment.getApplication())

    @Test
    fun overallSortsByPointsKeepsTiesInOrderAndGivesOneTrophy() {
        val adapter = OverallListAdapter(glide) { Unit }
        val people = listOf(OverallListData(1, "Low", null, null, null, 5), OverallListData(2, "Tie A", null, null, null, 10), OverallListData(3, "Tie B", null, null, null, 10))
        adapter.userListDelegate.setValue(adapter, OverallListAdapter.`userListDelegate$delegatedProperties`[0], people)
        val rows = adapter.currentList
        assertEquals(
            listOf(RowType.SPACE, RowType.ITEM, RowType.DIVIDER, RowType.ITEM, RowType.DIVIDER, RowType.ITEM, RowType.SPACE, RowType.SPACE),
            rows.map { it.getDetails() })
        assertEquals(listOf("Tie A" to true, "Tie B" to false, "Low" to false), rows.filterIsInstance<DataItem>().map { it.data.name to it.hasGoldTrophy })

        val empty = OverallListAdapter(glide) { Unit }
        empty.userListDelegate.setValue(empty, OverallListAdapter.`userListDelegate$delegatedProperties`[0], emptyList<OverallListData>())
        assertEquals(listOf(RowType.EMPTY), empty.currentList.map { it.getDetails() })
    }

    @Test
    fun sponsorsGetAHeaderWheneverTheLevelChangesInSortOrder() {
        val adapter = SponsorListAdapter(glide) { Unit }
        val sponsors = listOf(SponsorListData(3, "Gold", "C", null, null, 3), SponsorListData(1, "Gold", "A", null, "A1", 1), SponsorListData(2, "Silver", "B", null, null, 2))
        adapter.sponsorListDelegate.setValue(adapter, SponsorListAdapter.properties[0], sponsors)
        val rows = adapter.currentList
        assertEquals(
            listOf(SponsorRowType.SPACE, SponsorRowType.LEVEL, SponsorRowType.ITEM, SponsorRowType.LEVEL, SponsorRowType.ITEM, SponsorRowType.LEVEL, SponsorRowType.ITEM, SponsorRowType.SPACE, SponsorRowType.SPACE),
            rows.map { it.state })
        assertEquals(listOf("Gold", "A", "Silver", "B", "Gold", "C"), rows.mapNotNull { (it as? LevelItem)?.levelName ?: (it as? SponsorItem)?.data?.name })

        val empty = SponsorListAdapter(glide) { Unit }
        empty.sponsorListDelegate.setValue(empty, SponsorListAdapter.properties[0], emptyList<SponsorListData>())
        assertEquals(listOf(SponsorRowType.EMPTY), empty.currentList.map { it.state })
    }
}
