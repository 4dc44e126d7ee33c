package com.meldalor.sdk.match_center.model;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * Team kit colors keyed by "1" and "2" in the JSON; either team may be absent and return null.
 */
public class MatchCenterKits implements Serializable {

    /**
     * object primaryColor
     * <p>
     * primary (gradient starting color), secondary (gradient ending color), shorts (shorts color).
     * array [`items`]
     * <p>
     * items.[0]
     * 0 - 100%
     * <p>
     * items.[1]
     * 100 - 100
     * <p>
     * Цвета формы команды 1
     */
    @SerializedName("1")
    private Colors kitTeam1;

    /**
     * object primaryColor
     * <p>
     * primary (gradient starting color), secondary (gradient ending color), shorts (shorts color).
     * array [`items`]
     * <p>
     * items.[0]
     * 0 - 100%
     * <p>
     * items.[1]
     * 100 - 100
     * <p>
     * Цвета формы команды 2
     */
    @SerializedName("2")
    private Colors kitTeam2;

    public Colors getKitTeam1() {
        return kitTeam1;
    }

    public Colors getKitTeam2() {
        return kitTeam2;
    }

    public static class Colors implements Serializable {

        private String primary;
        private String secondary;
        private String shorts;

        /**
         * Colors arrive as hex without the leading '#', so one is added before parsing, e.g.
         * "FF0000" becomes opaque red. An empty or missing value gives 0, which is fully
         * transparent.
         */
        public int getPrimary() {
            return !TextUtils.isEmpty(primary) ?
                    Color.parseColor(String.format("#%s", primary)) : 0;
        }

        public int getSecondary() {
            return !TextUtils.isEmpty(secondary) ?
                    Color.parseColor(String.format("#%s", secondary)) : 0;
        }

        public int getShorts() {
            return !TextUtils.isEmpty(shorts) ?
                    Color.parseColor(String.format("#%s", shorts)) : 0;
        }
    }
}
