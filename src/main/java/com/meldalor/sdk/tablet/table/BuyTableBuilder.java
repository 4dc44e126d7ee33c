/*
 * Builds a buy table in which row 0 is a header copied from catalog row 0 and each variant of a
 * factor fills its own data row. Data rows are clones of a template built from catalog row 1.
 * handleFactor walks a factor's variants, placing variant n in grid row n and adding cloned rows
 * when the grid is too short. build wraps the grid and flags the result as a buy table.
 */
package com.meldalor.sdk.tablet.table;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.tablet.catalog.dto.Catalog;
import com.meldalor.sdk.tablet.catalog.dto.CatalogTable;
import com.meldalor.sdk.tablet.catalog.model.JsCatalogEntry;
import com.meldalor.sdk.tablet.line.dto.Table;
import com.meldalor.sdk.tablet.line.dto.TableEntry;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class BuyTableBuilder implements TableBuilder {
    private final Catalog catalog;
    private final Event event;
    private final CatalogTable table;
    private final String langIso3;

    private List<List<TableEntry>> grid;
    /**
     * Template row, never added to the grid itself; cloneDataRow adds copies made by
     * TableEntry.clone.
     */
    private List<TableEntry> dataRow;

    BuyTableBuilder(Catalog catalog, CatalogTable table, Event event, String langIso3, Map<Integer, JsCustomFactor> factors) {
        this.catalog = catalog;
        this.event = event;
        this.table = table;
        this.langIso3 = langIso3;

        grid = new ArrayList<>();

        List<TableEntry> row = new ArrayList<>();
        for (JsCatalogEntry entry : table.getRawTable().getGrid().get(0)) {
            final TableEntry tEntry = new TableEntry();
            tEntry.setBet(false);
            tEntry.setNameParametered(entry.getName(langIso3));
            tEntry.setKind(entry.getKind());
            row.add(tEntry);
        }
        grid.add(row);

        dataRow = new ArrayList<>();
        for (JsCatalogEntry entry : table.getRawTable().getGrid().get(1)) {
            final TableEntry tEntry = new TableEntry();
            tEntry.setBet(entry.isValue());
            tEntry.setFactorId(entry.getFactorId());
            tEntry.setKind(entry.getKind());
            dataRow.add(tEntry);
        }
    }

    @Override
    public void handleFactor(JsCustomFactor factor) {
        // Starts at 1 to skip the header row. A factor with three variants fills rows 1 to 3,
        // adding rows as needed; a later factor with two variants reuses rows 1 and 2.
        int ix = 1;
        for (JsCustomFactor variant : factor.getVariants()) {
            if (grid.size() <= ix) {
                grid.add(cloneDataRow());
            }
            for (TableEntry tEntry : grid.get(ix)) {
                // Cells belonging to other factors are skipped, so several factors can share the
                // same variant rows.
                if (tEntry.getFactorId() == null || !GeneralUtils.equals(tEntry.getFactorId(), factor.getF())) continue;

                if (tEntry.isBet()) {
                    tEntry.setNameParametered(Double.toString(variant.getV()));
                    tEntry.update(variant);

                    // The variant is given the parent's factor id before cart names are generated,
                    // so the name refers to the catalog factor.
                    variant.setF(factor.getF());
                    TableHelper.generateCartQuoteNames(catalog, tEntry, event, variant, langIso3);
                    tEntry.setVariant(true);
                } else {
                    tEntry.setNameParametered(variant.getPt());
                }
            }
            ix++;
        }
    }

    @Override
    public Table build() {
        Table result = new Table(table.getRawTable().getName(langIso3), table.getRawTable().getNum(), grid);
        result.setBuyTable(true);

        return result;
    }

    private List<TableEntry> cloneDataRow() {
        List<TableEntry> result = new ArrayList<>();
        for (TableEntry tEntry : dataRow) {
            result.add(tEntry.clone());
        }
        return result;
    }
}
