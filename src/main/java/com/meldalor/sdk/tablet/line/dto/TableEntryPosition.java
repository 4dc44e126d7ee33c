package com.meldalor.sdk.tablet.line.dto;

/**
 * A cell of a table: x is the column, y the row.
 */
public class TableEntryPosition {
    public final int x;
    public final int y;

    public TableEntryPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableEntryPosition)) return false;
        TableEntryPosition that = (TableEntryPosition) o;
        return x == that.x && y == that.y;
    }

    @Override
    public int hashCode() {
        return 31 * x + y;
    }
}
