/*
 * Immutable grid position of a widget. For example, row 0, column 1, spanning two columns and one
 * row prints as WidgetCell(row=0, column=1, columnSpan=2, rowSpan=1).
 */
package app.screen;

/**
 * A widget's place on the screen grid, 0-based, with its spans.
 */
public final class WidgetCell {
    public final int row;
    public final int column;
    public final int columnSpan;
    public final int rowSpan;

    /**
     * Row comes before column, but columnSpan comes before rowSpan; all four are ints, so a
     * swapped argument still compiles.
     */
    public WidgetCell(int row, int column, int columnSpan, int rowSpan) {
        this.row = row;
        this.column = column;
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
    }

    @Override
    public String toString() {
        return "WidgetCell(row=" + row + ", column=" + column + ", columnSpan=" + columnSpan + ", rowSpan=" + rowSpan + ')';
    }
}
