/*
 * Read-only set of a tournament's logo strings in four sizes, small to extra large; with no
 * setters, the fields stay null unless they are filled reflectively.
 */
package com.meldalor.sdk.line.logos;

public class TournamentLogo {
    private String logoSmall;

    private String logoMedium;

    private String logoLarge;

    private String logoExtraLarge;

    public String getLogoSmall() {
        return logoSmall;
    }

    public String getLogoMedium() {
        return logoMedium;
    }

    public String getLogoLarge() {
        return logoLarge;
    }

    public String getLogoExtraLarge() {
        return logoExtraLarge;
    }
}
