package com.meldalor.sdk.match_center.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable so it can be passed in a bundle; every referenced model must stay serializable too,
 * or serialization fails at runtime.
 */
public class MatchCenterData implements Serializable {

    /**
     * integer
     * <p>
     * MATCHCENTERERRORCODES
     * The MatchCenter service returns a code
     * <p>
     * 0 - successful.
     * 1 - police.
     * 2 - a channel.
     * 3 - data.
     * 7 — the error of the processing ban status.
     */
    private long code;

    /**
     * string
     * <p>
     * Название команды 1
     */
    @SerializedName("fon_team1")
    private String team1Name;

    /**
     * string
     * <p>
     * Название команды 2
     */
    @SerializedName("fon_team2")
    private String team2Name;

    /**
     * latestEvent
     * MATCHCENTER EVENT
     * <p>
     * Последнее событие в счете
     */
    @SerializedName("event")
    private MatchCenterEvent latestEvent;

    /**
     * object kits
     * MATCHCENTERKITCOLORS
     * <p>
     * Цвета на форме команд
     */
    @SerializedName("kitColors")
    private MatchCenterKits kits;

    /**
     * object additionalProperties
     * <p>
     * Статистика
     */
    private Map<String/*statisticKey*/, MatchCenterStat> stats;

    /**
     * Zero means success; any other value is a service error code, so callers should check it
     * before using the other fields.
     */
    public long getCode() {
        return code;
    }

    public String getTeam1Name() {
        return team1Name;
    }

    public String getTeam2Name() {
        return team2Name;
    }

    public MatchCenterEvent getLatestEvent() {
        return latestEvent;
    }

    public MatchCenterKits getKits() {
        return kits;
    }

    public Map<String, MatchCenterStat> getStats() {
        return stats;
    }
}
