/*
 * Base for sponsor list UI states, each giving a ttl and a sponsor row type.
 */
package app.event.sponsors2

import com.ralrolor.android.ui.event.sponsors.sponsorList.SponsorRowType

abstract class SponsorListUiState(@Suppress("UNUSED_PARAMETER") marker: Any?) {
    abstract val ttl: Long
    abstract val state: SponsorRowType
}
