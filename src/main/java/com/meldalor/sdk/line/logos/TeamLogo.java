/*
 * Gson model of a team logo: JSON "name" fills teamName, "sport" fills disciplineId, and
 * logoMedium binds by its own name; all fields are read-only.
 */
package com.meldalor.sdk.line.logos;

import com.google.gson.annotations.SerializedName;

public class TeamLogo {
    @SerializedName("name")
    private String teamName;

    @SerializedName("sport")
    private Integer disciplineId;

    private String logoMedium;

    public String getLogoMedium() {
        return logoMedium;
    }

    public Integer getDisciplineId() {
        return disciplineId;
    }

    public String getTeamName() {
        return teamName;
    }
}
