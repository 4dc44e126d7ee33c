/*
 * Returns event table configs with a version number; the configs getter gives an empty list when
 * none came.
 */
package com.meldalor.sdk.line;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.line.eventviewtables.EventCatalogTableConfig;

import java.util.Collections;
import java.util.List;

/**
 * Provides description of tables that displays event properties.
 */
public class EventCatalogTablesResponse extends BaseJsAgentResponse {
    private String result;
    private Long version;
    private List<EventCatalogTableConfig> configs;

    /**
     * True for any result other than "sameVersion", including a null result, so only an exact
     * "sameVersion" reports an unchanged version.
     */
    public boolean isNewVersion() {
        return !"sameVersion".equals(result);
    }

    public Long getVersion() {
        return version;
    }

    public List<EventCatalogTableConfig> getConfigs() {
        return configs == null ? Collections.<EventCatalogTableConfig>emptyList() : configs;
    }
}
