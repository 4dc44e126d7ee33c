/*
 * Response holding an md5 string and a list of SmartFilterDTO items. Neither field has a setter in
 * this class.
 */
package com.meldalor.sdk.top.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.meldalor.sdk.top.model.SmartFilterDTO;

import java.util.Collections;
import java.util.List;

public class SmartFiltersResponse extends BaseJsAgentResponse {

    private String md5;
    private List<SmartFilterDTO> smartFilters;

    public List<SmartFilterDTO> getSmartFilters() {
        // Falls back to an immutable empty list when the field was never set, so callers can
        // iterate without a null check.
        return smartFilters == null ? Collections.<SmartFilterDTO>emptyList() : smartFilters;
    }

    public String getMd5() {
        return md5;
    }
}
