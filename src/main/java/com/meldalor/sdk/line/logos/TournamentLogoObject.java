/*
 * Envelope holding one TournamentLogo in the field named object; getObject unwraps it.
 */
package com.meldalor.sdk.line.logos;

public class TournamentLogoObject {
    private TournamentLogo object;

    public TournamentLogo getObject() {
        return object;
    }
}
