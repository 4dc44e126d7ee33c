/*
 * Read-only pair of boxed integer bounds; either getter returns null when its value was never set.
 */
package com.meldalor.sdk.helpcenter.response.postsbycategory;

public class HelpCenterMarkerDTO {
    private Integer markerStart;
    private Integer markerEnd;

    public Integer getMarkerStart() {
        return markerStart;
    }

    public Integer getMarkerEnd() {
        return markerEnd;
    }
}
