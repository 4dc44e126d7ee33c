/*
 * A tab with an id, a title, a sort order, params and the tables it shows. A missing sort order
 * reads as 0, and missing lists read as empty.
 */
package com.meldalor.sdk.line.eventviewtables;

import java.util.Collections;
import java.util.List;

public class EventCatalogTab {
    private String id;
    private String title;
    private Long sortOrder;
    /**
     * Stored inverted: isFavoritesEnabled returns its negation, so when noFavorites is absent it
     * stays false and favorites count as enabled.
     */
    private boolean noFavorites;

    private List<EventCatalogTableInTab> tablesInTab;
    private List<EventCatalogParam> params;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Long getSortOrder() {
        return sortOrder == null ? 0L : sortOrder;
    }

    public List<EventCatalogTableInTab> getTablesInTab() {
        return tablesInTab == null ? Collections.<EventCatalogTableInTab>emptyList() : tablesInTab;
    }

    public List<EventCatalogParam> getParams() {
        return params == null ? Collections.<EventCatalogParam>emptyList() : params;
    }

    public boolean isFavoritesEnabled() {
        return !noFavorites;
    }
}
