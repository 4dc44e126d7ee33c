/*
 * A table made of rows, with an id and two optional flags; both flag getters turn a missing value
 * into false, and rows come back as an empty list when absent.
 */
package com.meldalor.sdk.line.eventviewtables;

import java.util.Collections;
import java.util.List;

public class EventCatalogTable {
    private String id;
    private Boolean sortByParam;
    private Boolean hasBuyFactor;

    private List<EventCatalogRow> rows;

    public String getId() {
        return id;
    }

    public Boolean isSortByParam() {
        return sortByParam == null ? false : sortByParam;
    }

    public Boolean hasBuyFactor() {
        return hasBuyFactor == null ? false : hasBuyFactor;
    }

    public List<EventCatalogRow> getRows() {
        return rows == null ? Collections.<EventCatalogRow>emptyList() : rows;
    }
}
