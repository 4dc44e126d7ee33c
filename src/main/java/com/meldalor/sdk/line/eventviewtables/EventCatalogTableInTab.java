/*
 * One table placed in a tab. It names a grid id and a special grid id, read from the keys grid and
 * specialGrid, plus an event kind, title, tags, params and grouping fields. Only sortOrder and
 * params get defaults, 0 and an empty list. The strings, groupIndex and group stay null when
 * absent, so callers must check them.
 */
package com.meldalor.sdk.line.eventviewtables;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class EventCatalogTableInTab {
    private String id;

    @SerializedName("grid")
    private String gridId;

    @SerializedName("specialGrid")
    private String specialGridId;

    private String eventKind;
    private Long sortOrder;

    private String title;
    private String tags;

    private List<EventCatalogParam> params;
    private Long groupIndex;
    private String group;
    private String description;

    public String getId() {
        return id;
    }

    public String getGridId() {
        return gridId;
    }

    public String getSpecialGridId() {
        return specialGridId;
    }

    public String getEventKind() {
        return eventKind;
    }

    /**
     * A missing sort order reads as 0, so it compares equal to an explicit 0.
     */
    public Long getSortOrder() {
        return sortOrder == null ? 0L : sortOrder;
    }

    public String getTitle() {
        return title;
    }

    public String getTags() {
        return tags;
    }

    public List<EventCatalogParam> getParams() {
        return params == null ? Collections.<EventCatalogParam>emptyList() : params;
    }

    /**
     * Unlike sortOrder, this returns null when the value is absent.
     */
    public Long getGroupIndex() {
        return groupIndex;
    }

    public String getGroup() {
        return group;
    }

    public String getDescription() {
        return description;
    }
}
