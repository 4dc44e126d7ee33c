/*
 * One table row as an ordered list of cells, given as an empty list when absent.
 */
package com.meldalor.sdk.line.eventviewtables;

import java.util.Collections;
import java.util.List;

public class EventCatalogRow {

    private List<EventCatalogCell> cells;

    public List<EventCatalogCell> getCells() {
        return cells == null ? Collections.<EventCatalogCell>emptyList() : cells;
    }
}
