/*
 * Read-only holder for one found text fragment, the field it came from and its list of markers.
 */
package com.meldalor.sdk.helpcenter.response.postsbycategory;

import java.util.Collections;
import java.util.List;

public class HelpCenterFragmentDTO {
    private String fragment;
    private List<HelpCenterMarkerDTO> markers;
    private String field;

    public String getField() {
        return field;
    }

    public String getFragment() {
        return fragment;
    }

    /**
     * Returns an empty immutable list instead of null when markers were never set, so callers can
     * iterate without a null check.
     */
    public List<HelpCenterMarkerDTO> getMarkers() {
        return markers == null ? Collections.emptyList() : markers;
    }
}
