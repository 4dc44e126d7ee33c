/*
 * Gson-mapped extras for one game: an id, an order and three Stats blocks, read from capitalized
 * JSON keys.
 */
package com.meldalor.sdk.superexpress.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SuperexpressGameExtras implements Serializable {

    /**
     * The annotation value, not the field name, is the wire key, so renaming a field is harmless
     * but changing an annotation breaks parsing.
     */
    @SerializedName("Id")
    private long id;

    @SerializedName("Order")
    private int order;

    @SerializedName("UserWin1")
    private Stats win1Stats;

    @SerializedName("UserDraw")
    private Stats drawStats;

    @SerializedName("UserWin2")
    private Stats win2Stats;

    public long getId() {
        return this.id;
    }

    public int getOrder() {
        return this.order;
    }

    public Stats getWin1Stats() {
        return this.win1Stats;
    }

    public Stats getDrawStats() {
        return this.drawStats;
    }

    public Stats getWin2Stats() {
        return win2Stats;
    }

    /**
     * Holds a float percentage and an integer probability, each mapped from its own capitalized
     * key. Both stay at zero when their key is absent.
     */
    public static class Stats implements Serializable {

        @SerializedName("Percentage")
        private float percent;

        @SerializedName("Probability")
        private int probability;

        public float getPercent() {
            return this.percent;
        }

        public int getProbability() {
            return this.probability;
        }
    }

}
