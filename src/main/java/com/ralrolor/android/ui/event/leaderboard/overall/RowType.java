/*
 * Declares four row kinds, whose ordinals run from 0 for SPACE to 3 for EMPTY.
 */
package com.ralrolor.android.ui.event.leaderboard.overall;

public enum RowType {
    SPACE,
    DIVIDER,
    ITEM,
    EMPTY
}
