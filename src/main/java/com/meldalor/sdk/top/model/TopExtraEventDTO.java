/*
 * Optional extra event for a top event: a kind ID, a kind name and one score, each possibly null.
 */
package com.meldalor.sdk.top.model;

public class TopExtraEventDTO {
    private Integer kindId;
    private String kindName;
    private ScoreDTO score;

    public Integer getKindId() {
        return kindId;
    }

    public String getKindName() {
        return kindName;
    }

    public ScoreDTO getScore() {
        return score;
    }
}
