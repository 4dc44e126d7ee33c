package com.meldalor.sdk.tablet.catalog.dto;

/**
 * The row and column of a cell in a catalog table grid.
 */
public class RowCol {

    private final int row;
    private final int col;

    public RowCol(int row, int col) {
        this.row = row;
        this.col = col;
    }

    public int getRow() {
        return row;
    }

    public int getCol() {
        return col;
    }
}
