/*
 * Root of an event catalog description: one config for a place and a list of sport ids, holding
 * tabs, tables, tab groups and special tables. Tabs in turn hold table-in-tab entries, tables hold
 * rows of cells, and special tables hold columns. Every list getter here returns an empty list for
 * a missing value, and isSystemsWithoutConfig returns false for a missing flag, so callers can
 * walk the tree without null checks at this level.
 */
package com.meldalor.sdk.line.eventviewtables;

import java.util.Collections;
import java.util.List;

public class EventCatalogTableConfig {
    private String id;
    private String place;
    /**
     * Integer sport ids; the getter returns an empty list rather than null.
     */
    private List<Integer> sports;

    private Boolean systemsWithoutConfig;

    private List<EventCatalogTab> tabs;
    private List<EventCatalogTable> tables;
    private List<EventCatalogTabGroup> tableInTabGroups;
    private List<EventCatalogSpecialTable> specialTables;

    public String getId() {
        return id;
    }

    public String getPlace() {
        return place;
    }

    public List<Integer> getSports() {
        return sports == null ? Collections.<Integer>emptyList() : sports;
    }

    /**
     * Returns false when the flag was absent.
     */
    public Boolean isSystemsWithoutConfig() {
        return systemsWithoutConfig == null ? false : systemsWithoutConfig;
    }

    public List<EventCatalogTab> getTabs() {
        return tabs == null ? Collections.<EventCatalogTab>emptyList() : tabs;
    }

    public List<EventCatalogTable> getTables() {
        return tables == null ? Collections.<EventCatalogTable>emptyList() : tables;
    }

    public List<EventCatalogTabGroup> getTableInTabGroups() {
        return tableInTabGroups == null ? Collections.<EventCatalogTabGroup>emptyList() : tableInTabGroups;
    }

    public List<EventCatalogSpecialTable> getSpecialTables() {
        return specialTables == null ? Collections.<EventCatalogSpecialTable>emptyList() : specialTables;
    }
}
