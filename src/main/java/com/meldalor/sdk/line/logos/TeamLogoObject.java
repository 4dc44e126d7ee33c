/*
 * Envelope holding one TeamLogo in the field named object; getObject unwraps it.
 */
package com.meldalor.sdk.line.logos;

public class TeamLogoObject {
    private TeamLogo object;

    public TeamLogo getObject() {
        return object;
    }
}
