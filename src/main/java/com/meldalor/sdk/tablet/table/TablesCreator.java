/*
 * Turns an event's factors into tables using a shared Catalog and language code. createTables
 * groups factors by catalog table number and creates one builder per non-basic table: a
 * BuyTableBuilder when the raw table has a buy factor, otherwise a BasicTableBuilder. It feeds
 * each builder its factors, then converts each built Table through TableConverter. Factors from
 * basic tables are handled separately through createMainQuotes.
 */
package com.meldalor.sdk.tablet.table;

import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.tablet.catalog.dto.Catalog;
import com.meldalor.sdk.tablet.catalog.dto.CatalogTable;
import com.meldalor.sdk.tablet.line.dto.MainQuotes;
import com.meldalor.sdk.tablet.line.dto.Table;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;
import com.meldalor.sdk.tablet.table.internal.TransformedTable;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class TablesCreator {

    private final Catalog catalog;
    private final String langIso3;
    private final TableConverter tableConverter;

    public TablesCreator(Catalog catalog, String lang3chars) {
        this.catalog = catalog;
        this.langIso3 = lang3chars;
        this.tableConverter = new TableConverter();
    }

    public Set<TransformedTable> createTables(Event event, Map<Integer, JsCustomFactor> factorMap) {
        Collection<TableBuilder> builders = createTableBuilders(event, factorMap);
        // The TreeSet orders tables by TransformedTable's natural ordering and drops any that
        // compare equal, so the iteration order of builders from the HashMap does not affect the
        // result's order.
        Set<TransformedTable> tables = new TreeSet<>();
        for (TableBuilder builder : builders) {
            Table table = builder.build();
            tables.add(tableConverter.convert(event.getId(), table));
        }
        return tables;
    }

    public MainQuotes createMainQuotes(Event event, Collection<JsCustomFactor> factors, Set<Integer> onlyEvents) {
        return new MainQuotesBuilder(catalog, event, factors, onlyEvents, langIso3).build();
    }

    public int getTableNumByFactorId(int factorId) {
        CatalogTable catalogTable = catalog.getTableByFactorId(factorId);
        if (catalogTable == null) {
            // Unlike isMainQuote, an unknown factor id is treated here as an error instead of
            // returning false.
            throw new IllegalArgumentException("Table with factorId=" + factorId + " is missing in a catalog");
        } else {
            return catalogTable.getRawTable().getNum();
        }
    }

    public boolean isMainQuote(int factorId) {
        return TableHelper.isMainQuote(catalog, factorId);
    }

    private Collection<TableBuilder> createTableBuilders(Event event, Map<Integer, JsCustomFactor> factorMap) {
        Map<Integer, TableBuilder> builderMap = new HashMap<>();
        // Factors with a null id, with no catalog table, or with a basic table are skipped.
        for (JsCustomFactor factor : factorMap.values()) {
            Integer factorId = factor.getF();
            if (factorId == null) {
                continue;
            }
            CatalogTable catalogTable = catalog.getTableByFactorId(factorId);

            if (catalogTable != null && !catalogTable.isBasic()) {
                int tableNum = catalogTable.getRawTable().getNum();

                // A builder is created on the first factor of its table and reused for the rest of
                // that table's factors.
                if (builderMap.get(tableNum) == null) {
                    builderMap.put(tableNum, createTableBuilder(catalogTable, event, factorMap));
                }

                builderMap.get(tableNum).handleFactor(factor);
            }
        }
        return builderMap.values();
    }

    private TableBuilder createTableBuilder(
            CatalogTable catalogTable,
            Event event,
            Map<Integer, JsCustomFactor> factorMap
    ) {
        // Both builder kinds receive the whole factor map, not only the factors later passed to
        // handleFactor.
        if (catalogTable.getRawTable().hasBuyFactor()) {
            return new BuyTableBuilder(
                    catalog,
                    catalogTable,
                    event,
                    langIso3,
                    factorMap
            );
        }
        return new BasicTableBuilder(
                catalog,
                catalogTable,
                event,
                langIso3,
                factorMap
        );
    }
}
