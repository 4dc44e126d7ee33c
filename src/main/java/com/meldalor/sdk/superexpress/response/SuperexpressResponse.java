/*
 * Superexpress draw parsed by Gson on top of the base agent response: the draw id, its games,
 * lifecycle timestamps, jackpot and pool figures, stake limits and kind strings. Timestamps arrive
 * in seconds and the getters convert them to milliseconds. The game list getter never returns
 * null.
 */
package com.meldalor.sdk.superexpress.response;

import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class SuperexpressResponse extends BaseJsAgentResponse implements Serializable {

    /**
     * Several fields map from JSON keys that differ from their names, so the annotation value is
     * the key on the wire.
     */
    @SerializedName("totoId")
    private int id;
    private List<Game> games;
    @SerializedName("created")
    private long createdTimestamp;
    @SerializedName("started")
    private long startedTimestamp;
    @SerializedName("ended")
    private long endedTimestamp;
    private double jackpot;
    private double advJackpot;
    private double poolSum;
    /**
     * The minimum stake is read from minVarBet and the maximum from maxBet.
     */
    @SerializedName("minVarBet")
    private double minStake;
    @SerializedName("maxBet")
    private double maxStake;
    private String kind;
    private String exKind;
    private int power;

    public int getId() {
        return id;
    }

    public List<Game> getGames() {
        return this.games == null ? Collections.<Game>emptyList() : this.games;
    }

    public long getCreatedTimestampMillis() {
        // Seconds become milliseconds, so 1500 becomes 1500000. A missing value is 0 and stays 0
        // after scaling.
        return this.createdTimestamp * 1000;
    }

    public long getStartedTimestampMillis() {
        return this.startedTimestamp * 1000;
    }

    public long getEndedTimestampMillis() {
        return this.endedTimestamp * 1000;
    }

    public double getJackpot() {
        return this.jackpot;
    }

    public double getAdvJackpot() {
        return this.advJackpot;
    }

    public double getPoolSum() {
        return this.poolSum;
    }

    public double getMinStake() {
        return this.minStake;
    }

    public double getMaxStake() {
        return this.maxStake;
    }

    public String getKind() {
        return this.kind;
    }

    public String getExKind() {
        return this.exKind;
    }

    public int getPower() {
        return this.power;
    }

    /**
     * Non-static inner class holding one game's name, discipline, tournament, region and start
     * time. The discipline id is read from sportId.
     */
    public class Game implements Serializable {
        private String name;
        @SerializedName("sportId")
        private int disciplineId;
        private String tournamentName;
        private int regionId;
        @SerializedName("startTime")
        private long startTimestamp;

        public String getName() {
            return this.name;
        }

        public int getDisciplineId() {
            return this.disciplineId;
        }

        public String getTournamentName() {
            return this.tournamentName;
        }

        public long getStartTimestampMillis() {
            // Uses the same seconds-to-milliseconds scaling as the draw timestamps.
            return this.startTimestamp * 1000;
        }

        public int getRegionId() {
            return regionId;
        }
    }

}
