/*
 * A special table named by an id, with its column definitions; the column getter returns an empty
 * list when none came.
 */
package com.meldalor.sdk.line.eventviewtables;

import java.util.Collections;
import java.util.List;

public class EventCatalogSpecialTable {

    private String id;
    private List<EventCatalogColumn> columns;

    public String getId() {
        return id;
    }

    public List<EventCatalogColumn> getColumns() {
        return columns == null ? Collections.<EventCatalogColumn>emptyList() : columns;
    }
}
