package com.meldalor.sdk.line.model.liveeventinfo;

import com.google.gson.annotations.SerializedName;

/**
 * One score entry; both team scores stay strings as received and are not parsed to numbers here.
 */
public class LiveEventInfoScore {

    /**
     * integer (int32)
     * <p>
     * Команда на подаче
     * 1 - team 1
     * 2 - team 2
     */
    private Integer serve;

    /**
     * string
     * <p>
     * Счет команды 1
     */
    @SerializedName("c1")
    private String scoreTeam1;

    /**
     * string
     * <p>
     * Счет команды 2
     */
    @SerializedName("c2")
    private String scoreTeam2;

    /**
     * Boxed so an absent serve value stays null rather than becoming 0; per the field doc, 1 or 2
     * names the serving team.
     */
    public Integer getServe() {
        return serve;
    }

    public String getScoreTeam1() {
        return scoreTeam1;
    }

    public String getScoreTeam2() {
        return scoreTeam2;
    }
}
