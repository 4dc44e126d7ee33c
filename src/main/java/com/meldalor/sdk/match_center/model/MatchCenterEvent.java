package com.meldalor.sdk.match_center.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Latest scoring event; boundTeam is 0 when the event belongs to no team.
 */
public class MatchCenterEvent implements Serializable {

    /**
     * integer
     * <p>
     * Принадлежность команде
     * - 0 – noTeam
     * - 1 – 1 team
     * - 2 – teamTwo
     */
    @SerializedName("team")
    private int boundTeam;

    /**
     * string
     * <p>
     * Название ивента
     */
    private String name;

    /**
     * integer
     * <p>
     * Тип события, один из MATCHCENTEREVENTTYPE
     */
    private int type;

    /**
     * string
     * <p>
     * Путь к иконке
     */
    @SerializedName("icon")
    private String iconPath;

    public int getBoundTeam() {
        return boundTeam;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getIconPath() {
        return iconPath;
    }
}
