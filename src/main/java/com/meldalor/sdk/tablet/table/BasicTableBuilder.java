/*
 * Builds a display Table for one event from a catalog table's grid layout. The constructor copies
 * every catalog cell into a TableEntry and fills %P placeholders in first-column names. It also
 * marks each row and column holding a value or param cell as a removal candidate. handleFactor,
 * called once per factor, fills cell text and clears that factor's row and column from the
 * candidate sets. build then deletes rows and columns that are still candidates, meaning no factor
 * arrived for them, so every handleFactor call must come before build.
 */
package com.meldalor.sdk.tablet.table;

import android.text.TextUtils;
import android.util.SparseArray;

import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.tablet.catalog.dto.Catalog;
import com.meldalor.sdk.tablet.catalog.dto.CatalogTable;
import com.meldalor.sdk.tablet.catalog.dto.RowCol;
import com.meldalor.sdk.tablet.catalog.model.JsCatalogEntry;
import com.meldalor.sdk.tablet.line.dto.Table;
import com.meldalor.sdk.tablet.line.dto.TableEntry;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

class BasicTableBuilder implements TableBuilder {
    /**
     * Value cells indexed by factor id; param cells are kept in a separate index so that
     * handleFactor can give them the parameter text instead of the coefficient.
     */
    private final SparseArray<TableEntry> entriesByFactorId = new SparseArray<>();
    private final SparseArray<TableEntry> paramEntriesByFactorId = new SparseArray<>();
    private final List<List<TableEntry>> grid = new ArrayList<>();
    /**
     * Sorted indices, numbered as in the original catalog grid, of rows that have data cells but
     * no factor yet.
     */
    private final Set<Integer> rows = new TreeSet<>();
    private final Set<Integer> cols = new TreeSet<>();

    private final Catalog catalog;
    private final CatalogTable table;
    private final Event event;
    private final String langIso3;

    BasicTableBuilder(Catalog catalog, CatalogTable table, Event event, String langIso3, Map<Integer, JsCustomFactor> factors) {
        this.catalog = catalog;
        this.table = table;
        this.event = event;
        this.langIso3 = langIso3;

        int rowIndex = 0;
        for (List<JsCatalogEntry> row : table.getRawTable().getGrid()) {
            final List<TableEntry> rowEntries = new ArrayList<>();
            int colIndex = 0;
            for (JsCatalogEntry entry : row) {
                final Integer factorId = entry.getFactorId();
                final TableEntry tEntry = new TableEntry();
                tEntry.setFactorId(factorId);
                tEntry.setKind(entry.getKind());
                String nameParametered = TableHelper.formatName(entry.getName(langIso3), event);
                // Only a first-column name is filled in: it takes the parameter of the first cell
                // to its right whose factor is present. For example, "Total %P" followed by
                // factors 100 (absent) and 101 (pt "2.5") becomes "Total 2.5". Otherwise the
                // placeholder stays.
                if (nameParametered != null && nameParametered.contains("%P")) {
                    String paramValue = null;
                    if (colIndex == 0) {
                        for (int ixForParam = 1; ixForParam < table.getRawTable().getGrid().get(rowIndex).size(); ixForParam++) {
                            JsCatalogEntry currentEntry = table.getRawTable().getGrid().get(rowIndex).get(ixForParam);
                            if (factors.containsKey(currentEntry.getFactorId())) {
                                paramValue = factors.get(currentEntry.getFactorId()).getPt();
                                break;
                            }
                        }
                    }
                    if (paramValue != null) {
                        nameParametered = nameParametered.replace("%P", paramValue);
                    }
                }
                tEntry.setNameParametered(nameParametered);

                if (entry.isValue()) {
                    tEntry.setBet(true);
                } else {
                    tEntry.setBet(false);
                }

                // Only value and param cells make their row and column removal candidates; rows
                // holding only other cells, such as headers, are always kept.
                if (entry.isValue()) {
                    entriesByFactorId.put(factorId, tEntry);
                    rows.add(rowIndex);
                    cols.add(colIndex);
                } else if (entry.isParam()) {
                    paramEntriesByFactorId.put(factorId, tEntry);
                    rows.add(rowIndex);
                    cols.add(colIndex);
                }
                rowEntries.add(tEntry);
                colIndex++;
            }
            grid.add(rowEntries);
            rowIndex++;
        }
    }

    @Override
    public void handleFactor(JsCustomFactor data) {
        // A value cell shows the coefficient as text, for example 1.85 becomes "1.85".
        final TableEntry tEntry = entriesByFactorId.get(data.getF());
        if (tEntry != null) {
            tEntry.setNameParametered(Double.toString(data.getV()));
            tEntry.update(data);
        }

        // The factor has data, so its row and column are no longer removal candidates and survive
        // build.
        RowCol location = table.getLocation(data.getF());
        if (location != null) {
            rows.remove(location.getRow());
            cols.remove(location.getCol());

            // When the factor carries a parameter, the row header in column 0 and the column
            // header in row 0 are reset to the text returned by getName, replacing any earlier
            // substituted name.
            if (!TextUtils.isEmpty(data.getPt())) {
                TableEntry headerEntry = grid.get(location.getRow()).get(0);
                if (!TextUtils.isEmpty(headerEntry.getName())) {
                    headerEntry.setNameParametered(headerEntry.getName());
                }

                headerEntry = grid.get(0).get(location.getCol());
                if (!TextUtils.isEmpty(headerEntry.getName())) {
                    headerEntry.setNameParametered(headerEntry.getName());
                }
            }

            TableHelper.generateCartQuoteNames(catalog, tEntry, event, data, langIso3);
        }

        final TableEntry tEntryParam = paramEntriesByFactorId.get(data.getF());
        if (tEntryParam != null) {
            tEntryParam.setNameParametered(data.getPt());
        }

        // A param cell's factor also keeps its row and column in the table.
        location = table.getParamLocation(data.getF());
        if (location != null) {
            rows.remove(location.getRow());
            cols.remove(location.getCol());
        }
    }

    @Override
    public Table build() {
        // Remove all unused rows.
        if (rows.size() > 0) {
            int rowIndex = 0;
            // rowIndex counts original positions while rows are removed, so it matches the
            // constructor's numbering; the loop ends early once every candidate row is gone. With
            // candidates {1, 3} in a five-row grid, original rows 1 and 3 are removed.
            for (final Iterator<List<TableEntry>> iterator = grid.iterator(); iterator.hasNext() && rows.size() > 0; rowIndex++) {
                iterator.next();
                if (rows.contains(rowIndex)) {
                    iterator.remove();
                    rows.remove(rowIndex);
                }
            }
        }

        // Remove all unused columns.
        if (cols.size() > 0) {
            for (List<TableEntry> row : grid) {
                int colIndex = 0;
                // colIndex restarts for each row, so the same original column positions are
                // removed from every row.
                for (final Iterator<TableEntry> iterator = row.iterator(); iterator.hasNext(); colIndex++) {
                    iterator.next();
                    if (cols.contains(colIndex)) {
                        iterator.remove();
                    }
                }
            }
        }
        return new Table(table.getRawTable().getName(langIso3), table.getRawTable().getNum(), grid);
    }
}
