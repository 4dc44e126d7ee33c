/*
 * Indexes one raw catalog table for lookup: value and param entries by factorId with their grid
 * positions, header texts from the first row and first column, and a table type and basic flag
 * derived from the entries. All of it is computed once in the constructor in a single row-major
 * pass. The getters only read the resulting maps and return null for unknown keys.
 */
package com.meldalor.sdk.tablet.catalog.dto;

import com.meldalor.sdk.tablet.catalog.model.JsCatalogEntry;
import com.meldalor.sdk.tablet.catalog.model.JsCatalogTable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrapper over {@link JsCatalogTable} storing location by factorId (row, col),
 * row and column headers, and accessing entries by factor id
 *
 * @see JsCatalogEntry
 * @see JsCatalogTable
 */
public class CatalogTable {

    private final Map<Integer, JsCatalogEntry> valueEntryByFactorId;
    private final Map<Integer, JsCatalogEntry> paramEntryByFactorId;
    private final Map<Integer, RowCol> valueRowColByFactorId;
    private final Map<Integer, RowCol> paramRowColByFactorId;
    private final Map<Integer, String> rowHeaders;
    private final Map<Integer, String> columnHeaders;

    private JsCatalogTable rawTable;
    /**
     * Stays none unless some entry carries one of the flag bits tested in the constructor.
     */
    private Type type = Type.none;
    private boolean basic;

    public enum Type {none, hand, total}

    CatalogTable(JsCatalogTable rawTable, String language) {

        valueEntryByFactorId = new HashMap<>();
        paramEntryByFactorId = new HashMap<>();
        valueRowColByFactorId = new HashMap<>();
        paramRowColByFactorId = new HashMap<>();
        rowHeaders = new HashMap<>();
        columnHeaders = new HashMap<>();
        this.rawTable = rawTable;


        basic = rawTable.isBasic();

        for (int row = 0, rowsSize = rawTable.getGrid().size(); row < rowsSize; row++) {
            List<JsCatalogEntry> rowItems = rawTable.getGrid().get(row);
            for (int column = 0, columnsSize = rowItems.size(); column < columnsSize; column++) {
                JsCatalogEntry colItem = rowItems.get(column);

                Integer factorId = colItem.getFactorId();

                if (colItem.isValue()) {
                    valueEntryByFactorId.put(factorId, colItem);
                    valueRowColByFactorId.put(factorId, new RowCol(row, column));
                } else if (colItem.isParam()) {
                    paramEntryByFactorId.put(factorId, colItem);
                    paramRowColByFactorId.put(factorId, new RowCol(row, column));
                } else {
                    // Entries that are neither value nor param count as headers; the one at row 0,
                    // column 0 lands in both header maps.
                    if (column == 0)
                        rowHeaders.put(row, colItem.getName(language));

                    if (row == 0)
                        columnHeaders.put(column, colItem.getName(language));
                }

                // Each matching entry overwrites type, so the last matching entry in row-major
                // order decides. Within one entry the hand bits win over the total bits; for
                // example flags 0x1020 gives hand.
                if ((colItem.getFlags() & 0x1000) > 0 || (colItem.getFlags() & 0x2000) > 0)
                    type = Type.hand;
                else if ((colItem.getFlags() & 0x20) > 0 || (colItem.getFlags() & 0x40) > 0)
                    type = Type.total;

            }
        }
        // A table stays basic only if its raw "f" flag is 1 and it is either table number 1 or got
        // a hand or total type; for example f = 1, num = 3 and no matching flags gives false.
        basic &= (rawTable.getNum() == 1 || this.type != Type.none);
    }

    public JsCatalogEntry getEntry(int factorId) {
        return valueEntryByFactorId.get(factorId);
    }

    public JsCatalogEntry getParamEntry(int factorId) {
        return paramEntryByFactorId.get(factorId);
    }

    public RowCol getLocation(int factorId) {
        return valueRowColByFactorId.get(factorId);
    }

    public RowCol getParamLocation(int factorId) {
        return paramRowColByFactorId.get(factorId);
    }

    public String getColumnHeader(int column) {
        return columnHeaders.get(column);
    }

    public String getRowHeader(int row) {
        return rowHeaders.get(row);
    }

    public JsCatalogTable getRawTable() {
        return rawTable;
    }

    public boolean isBasic() {
        return basic;
    }

    public Type getType() {
        return type;
    }
}
