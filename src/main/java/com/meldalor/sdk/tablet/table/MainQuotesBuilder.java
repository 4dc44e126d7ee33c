/*
 * Picks the main quotes for an event out of its factors. Each factor that sits in a basic catalog
 * table becomes a bet entry, with its blocked flag and cart names set. The entry is named by its
 * column header, and an alias map chosen by the table's type turns that header into a key. Only
 * headers with an alias are added to MainQuotes; factors with no id, factors outside basic tables
 * and cells with no column header are skipped.
 */
package com.meldalor.sdk.tablet.table;

import com.meldalor.sdk.line.model.Event;
import com.meldalor.sdk.tablet.catalog.dto.Catalog;
import com.meldalor.sdk.tablet.catalog.dto.CatalogTable;
import com.meldalor.sdk.tablet.catalog.dto.RowCol;
import com.meldalor.sdk.tablet.line.dto.MainQuotes;
import com.meldalor.sdk.tablet.line.dto.TableEntry;
import com.meldalor.sdk.tablet.line.response.JsCustomFactor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

class MainQuotesBuilder {
    /**
     * Plain tables keep the header unchanged as the alias, but only these six headers count as
     * main quotes.
     */
    private final Map<String, String> mainFactorsMap = new HashMap<String, String>() {{
        put("1", "1");
        put("X", "X");
        put("2", "2");
        put("1X", "1X");
        put("12", "12");
        put("X2", "X2");
    }};
    private final Map<String, String> handMap = new HashMap<String, String>() {{
        put("1", "hand1");
        put("2", "hand2");
    }};
    /**
     * Latin and Cyrillic headers map to the same alias, so both spellings fill the same over or
     * under slot.
     */
    private final Map<String, String> totalMap = new HashMap<String, String>() {{
        put("O", "O");
        put("Б", "O");  // Bol'she.
        put("U", "U");
        put("М", "U"); // Men'she.
    }};

    private final Catalog catalog;
    private final Event event;
    private final Collection<JsCustomFactor> factors;
    private final Set<Integer> blockedFactorIds;
    private final String langIso3;

    MainQuotesBuilder(Catalog catalog, Event event, Collection<JsCustomFactor> factors,
            Set<Integer> blockedFactorIds, String langIso3) {
        this.catalog = catalog;
        this.event = event;
        this.factors = factors;
        this.blockedFactorIds = blockedFactorIds;
        this.langIso3 = langIso3;
    }

    public MainQuotes build() {
        final MainQuotes mainQuotes = new MainQuotes();

        for (JsCustomFactor factor : factors) {
            if (factor.getF() == null) {
                continue;
            }

            final CatalogTable table = catalog.getTableByFactorId(factor.getF());
            if (table == null || !table.isBasic()) {
                continue;
            }

            final TableEntry entry = new TableEntry();
            entry.setFactorId(factor.getF());
            entry.setBet(true);
            // The blocked state is fixed when build runs, from the ids passed to the constructor.
            entry.setBlocked(blockedFactorIds.contains(factor.getF()));
            entry.update(factor);
            TableHelper.generateCartQuoteNames(catalog, entry, event, factor, langIso3);

            final RowCol location = table.getLocation(factor.getF());
            final String name = table.getColumnHeader(location.getCol());
            if (name == null) {
                continue;
            }
            entry.setNameParametered(name);

            final Map<String, String> map;
            // Any table type other than none, hand and total throws, which aborts the whole build
            // rather than skipping the factor.
            switch (table.getType()) {
                case none:
                    map = mainFactorsMap;
                    break;

                case hand:
                    map = handMap;
                    break;

                case total:
                    map = totalMap;
                    break;

                default:
                    throw new IllegalStateException("Unsupported table type: \"" + table.getType() + "\"");
            }
            // For example, a hand table whose column header is "1" gives the alias "hand1";
            // headers missing from the map are dropped.
            final String alias = map.get(name);
            if (alias != null) {
                mainQuotes.putEntry(alias, entry);
            }
        }

        return mainQuotes;
    }
}
