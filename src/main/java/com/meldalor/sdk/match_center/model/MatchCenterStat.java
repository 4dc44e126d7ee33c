/*
 * Holds one statistic's pair of per-team integer values, which Gson reads from the JSON keys "1"
 * and "2"; a missing key leaves its value at 0.
 */
package com.meldalor.sdk.match_center.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MatchCenterStat implements Serializable {

    /**
     * Статистика для 1 команды
     */
    @SerializedName("1")
    private int statTeam1;

    /**
     * Статистика для 2 команды
     */
    @SerializedName("2")
    private int statTeam2;

    public int getStatTeam1() {
        return statTeam1;
    }

    public int getStatTeam2() {
        return statTeam2;
    }
}
