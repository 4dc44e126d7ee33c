/*
 * Carries one page of country dictionary entries, together with a version string and a flag saying
 * whether more data remains.
 */
package com.meldalor.sdk.client.response;

import com.meldalor.sdk.client.model.CountryDictionaryEntryDTO;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;

import java.util.Collections;
import java.util.List;

public class CountriesDictionaryResponse extends BaseJsAgentResponse {

    private List<CountryDictionaryEntryDTO> items;
    private String version;
    private boolean hasMoreData;

    public List<CountryDictionaryEntryDTO> getItems() {
        // When the reply has no items, this returns an empty immutable list, so callers can
        // iterate without a null check.
        return (items == null) ? Collections.<CountryDictionaryEntryDTO>emptyList() : items;
    }

    public String getVersion() {
        return version;
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }

}
