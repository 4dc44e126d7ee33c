/*
 * Builds two int-keyed lookups over every table of a parsed catalog response: one by table number
 * and one by the factorId of each value entry in the table's grid. Each raw table is wrapped once
 * in a CatalogTable for the given language, and both lookups share that same instance.
 */
package com.meldalor.sdk.tablet.catalog.dto;

import android.util.SparseArray;

import com.meldalor.sdk.tablet.catalog.model.JsCatalogEntry;
import com.meldalor.sdk.tablet.catalog.model.JsCatalogSection;
import com.meldalor.sdk.tablet.catalog.model.JsCatalogTable;
import com.meldalor.sdk.tablet.catalog.response.JsCatalogResponse;

import java.util.List;

/**
 * Wrapper over {@link JsCatalogResponse} storing catalog tables by num and by value factorId
 *
 * @see JsCatalogTable
 * @see JsCatalogSection
 */
public class Catalog {

    /**
     * A number or factorId found in several tables maps to the table visited last, since put
     * overwrites the earlier one.
     */
    private final SparseArray<CatalogTable> tablesByFactorId;
    private final SparseArray<CatalogTable> tablesByNum;

    public Catalog(JsCatalogResponse catalogResponse, String language) {
        tablesByFactorId = new SparseArray<>();
        tablesByNum = new SparseArray<>();

        for (JsCatalogSection section : catalogResponse.getSections()) {
            for (JsCatalogTable rawTable : section.getTables()) {
                CatalogTable catalogTable = new CatalogTable(rawTable, language);

                tablesByNum.put(rawTable.getNum(), catalogTable);

                for (List<JsCatalogEntry> row : rawTable.getGrid()) {
                    for (JsCatalogEntry entry : row) {
                        // Entries whose factorId is zero read back as null and are skipped; param
                        // entries are not indexed here.
                        if (entry.isValue() && entry.getFactorId() != null)
                            tablesByFactorId.put(entry.getFactorId(), catalogTable);
                    }
                }
            }
        }
    }

    public CatalogTable getTableByFactorId(int factorId) {
        return tablesByFactorId.get(factorId);
    }

    public CatalogTable getTableByNum(int num) {
        return tablesByNum.get(num);
    }
}
