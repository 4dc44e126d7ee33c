/*
 * Two scores read from the JSON keys c1 and c2 as text, plus a serve value that stays null when
 * absent.
 */
package com.meldalor.sdk.top.model;

import com.google.gson.annotations.SerializedName;

public class ScoreDTO {
    @SerializedName("c1")
    private String score1;
    @SerializedName("c2")
    private String score2;
    private Integer serve;

    public String getScore1() {
        return score1;
    }

    public String getScore2() {
        return score2;
    }

    public Integer getServe() {
        return serve;
    }
}
