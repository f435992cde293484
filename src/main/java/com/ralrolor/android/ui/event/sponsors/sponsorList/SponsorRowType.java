/*
 * Lists the five row kinds of the sponsor list; the constants carry no data.
 */
package com.ralrolor.android.ui.event.sponsors.sponsorList;

public enum SponsorRowType {
    SPACE,
    DIVIDER,
    LEVEL,
    ITEM,
    EMPTY;
}
