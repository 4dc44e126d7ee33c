/*
 * Turns a raw line Table into a TransformedTable in two passes: flatten walks the grid below its
 * title row and renames each cell in place with its column title, then combineAndCreateTable scans
 * that flat list. In that scan, a header followed by one or two short-named bets becomes a Joint
 * item, other headers become Title items and other bets become Plain items. Bets placed in items
 * are also indexed by factor id in a map handed to the TransformedTable.
 */
package com.meldalor.sdk.tablet.table;

import com.meldalor.sdk.tablet.line.dto.Table;
import com.meldalor.sdk.tablet.line.dto.TableEntry;
import com.meldalor.sdk.tablet.table.internal.TableItem;
import com.meldalor.sdk.tablet.table.internal.TransformedTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Performs table transformations
 */
class TableConverter {

    /**
     * Creates {@link TransformedTable} based on {@link Table}
     */
    TransformedTable convert(int eventId, Table table) {
        return combineAndCreateTable(eventId, flatten(table.getGrid()), table);
    }

    /**
     * Flattens raw table, so each entry contains title of it's column
     */
    private List<TableEntry> flatten(List<List<TableEntry>> grid) {
        final List<TableEntry> flattenedTable = new ArrayList<>();
        // numCols holds the row count and numRows holds the width of the title row; an empty grid
        // makes grid.get(0) throw.
        final int numCols = rowSize(grid);
        final int numRows = colSize(grid);

        // Starting at row 1 keeps title cells out of the output; each data row must be at least as
        // wide as the title row, or get(col) throws.
        for (int row = 1; row < numCols; row++) { // exclude title row
            for (int col = 0; col < numRows; col++) {
                String columnTitle = grid.get(0).get(col).getName();
                TableEntry raw = grid.get(row).get(col);
                // A param cell gets its column title as a prefix, e.g. column "Total" and cell
                // "2.5" give "Total 2.5"; a value cell takes the title alone; other kinds keep
                // their parametered name unchanged.
                if ("param".equals(raw.getKind())) {
                    raw.setNameParametered(columnTitle + " " + raw.getName());
                } else if ("value".equals(raw.getKind())) {
                    raw.setNameParametered(columnTitle);
                }
                flattenedTable.add(raw);
            }
        }

        return flattenedTable;
    }

    private TransformedTable combineAndCreateTable(int eventId, List<TableEntry> table, Table rawTable) {
        final List<TableItem> combinedTable = new ArrayList<>();
        final Map<Integer, TableEntry> quotesMap = new HashMap<>();
        boolean hasJointQuotes = false;
        for (int i = 0; i < table.size(); i++) {
            // Example [Result header, "1", "X", Total header, "Over 2.5"]: at 0, "1" is short and
            // two bets come before the next header, so "1" and "X" join Result; at 3, "Over 2.5"
            // is longer than three characters, so Total becomes a Title and "Over 2.5" a Plain. A
            // header followed by three or more bets is never grouped.
            if (isHeader(table, i) && isShortcutQuote(table, i + 1) && quoteCountBeforeHeader(table, i + 1) <= 2) {
                final TableEntry title = table.get(i);
                final TableEntry first = table.get(i + 1);
                final TableEntry second;

                quotesMap.put(first.getFactorId(),  first);
                i++;
                if (isShortcutQuote(table, i + 1)) {
                    second = table.get(i + 1);
                    quotesMap.put(second.getFactorId(), second);
                    i++;

                    hasJointQuotes = true;
                } else {
                    second = null;
                }
                combinedTable.add(new TableItem.Joint(title.getName(), first, second));
            } else if (isHeader(table, i)) {
                combinedTable.add(new TableItem.Title(table.get(i).getName()));
            } else {
                // Reached only for bets, because isHeader is true for every non-bet entry.
                combinedTable.add(new TableItem.Plain(table.get(i).getName(), table.get(i)));

                quotesMap.put(table.get(i).getFactorId(), table.get(i));
            }
        }

        ensureJointQuotes(hasJointQuotes, combinedTable);

        return new TransformedTable(eventId, createTableName(rawTable), rawTable.getNum(), combinedTable, rawTable.isBuyTable(), quotesMap);
    }

    /**
     * A header is any entry that is not a bet; an index past the end counts as not a header.
     */
    private boolean isHeader(List<TableEntry> table, int index) {
        try {
            return !table.get(index).isBet();
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
    }

    private boolean isShortcutQuote(List<TableEntry> table, int index) {
        try {
            final TableEntry entry = table.get(index);
            final String name = entry.getName();

            // A shortcut quote is a bet whose name has at most three characters, e.g. "1", "X" or
            // "12".
            return entry.isBet() && name != null && name.length() <= 3;
        } catch (IndexOutOfBoundsException e) {
            return false;
        }
    }

    private int quoteCountBeforeHeader(List<TableEntry> table, int startIndex) {
        int count = 0;
        try {
            for (int i = startIndex; i < table.size(); i++) {
                if (isHeader(table, i)) {
                    return count;
                } else if (table.get(i).isBet()) {
                    count++;
                }
            }
        } catch (IndexOutOfBoundsException e) {
            return count;
        }

        return count;
    }

    /**
     * Joints are touched only when no Joint received a second quote; in that case moveFirstEntry
     * is called on each of them.
     */
    private void ensureJointQuotes(boolean fourQuotesShouldExist, List<TableItem> table) {
        if (!fourQuotesShouldExist) {
            for (int i = 0; i < table.size(); i++) {
                if (table.get(i) instanceof TableItem.Joint) {
                    ((TableItem.Joint) table.get(i)).moveFirstEntry();
                }
            }
        }
    }

    private int colSize(List<List<TableEntry>> table) {
        return table.get(0).size();
    }

    private int rowSize(List<List<TableEntry>> table) {
        return table.size();
    }

    /**
     * Prefers the table's own name and falls back to the name of the top-left grid cell; a
     * throwing lookup or a null result yields an empty string.
     */
    private String createTableName(Table table) {
        final String emptyName = "";
        String name = emptyName;

        try {
            name = table.getName() == null ?
                    table.getGrid().get(0).get(0).getName() :
                    table.getName();
        } catch (Exception e) {/* intended */}

        return name != null ? name : emptyName;
    }
}
