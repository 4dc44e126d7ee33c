/*
 * Slip-info model of a bet that pairs an Event with a Factor, each filled from JSON with
 * @SerializedName mapping names such as sportId and startTime. Both nested types carry a removal
 * marker: a Factor whose v is zero, or an Event whose place is "none", counts as removed. Most
 * getters on a removed object then throw IllegalStateException through a private
 * assertNotRemoved() guard. Callers should therefore test isRemoved() before reading anything but
 * the id.
 */
package com.meldalor.sdk.slip_info.model;

import com.meldalor.sdk.line.model.LineType;
import com.google.gson.annotations.SerializedName;

public class Bet {

    private Event event;

    private Factor factor;

    public Event getEvent() {
        return event;
    }

    public Factor getFactor() {
        return factor;
    }

    public static class Factor {

        private int id;

        private double v;

        private Integer p;

        private String pt;

        private Boolean flexParam;

        @SerializedName("blocked")
        private Boolean isBlocked;

        @SerializedName("buy")
        private Boolean isBuy;

        private String couponChoiceCaptionParametered;

        private String couponFactorCaptionParametered;

        /**
         * getId() skips the guard, so a removed factor can still be identified.
         */
        public int getId() {
            return id;
        }

        public double getV() {
            assertNotRemoved();
            return v;
        }

        public Integer getP() {
            assertNotRemoved();
            return p;
        }

        public String getPt() {
            assertNotRemoved();
            return pt;
        }

        public Boolean isFlexParam() {
            assertNotRemoved();
            return flexParam;
        }

        public Boolean isBuy() {
            assertNotRemoved();
            return isBuy;
        }

        public Boolean isBlocked() {
            assertNotRemoved();
            return isBlocked;
        }

        public String getCouponFactorCaptionParametered() {
            assertNotRemoved();
            return couponFactorCaptionParametered;
        }

        public String getCouponChoiceCaptionParametered() {
            assertNotRemoved();
            return couponChoiceCaptionParametered;
        }

        /**
         * Exact comparison with 0.0: any nonzero v, however small or negative, leaves the factor
         * live.
         */
        public boolean isRemoved() {
            return v == 0d;
        }

        /**
         * Shared by every Factor getter except getId() and isRemoved(); it throws instead of
         * returning the remaining fields.
         */
        private void assertNotRemoved() {
            if (isRemoved()) {
                throw new IllegalStateException("Calls to any methods other than getId() are disallowed for removed factors");
            }
        }
    }

    public static class Event {

        private int id;

        private int rootId;

        @SerializedName("sportId")
        private int disciplineId;

        @SerializedName("competitionId")
        private int tournamentId;

        /**
         * Seconds, not milliseconds, unlike timerTimestampMsec.
         */
        @SerializedName("startTime")
        private int startTimestampSeconds;

        /**
         * Nullable: getTimerMillis() turns null into null rather than zero.
         */
        private Integer timerSeconds;

        private Long timerTimestampMsec;

        private Integer timerDirection;

        private String place;

        private boolean dontShowScore;

        private String score;

        private String name;

        private String rootName;

        private String team1;

        private String team2;

        private String rootTeam1;

        private String rootTeam2;

        private String kindName;

        private Boolean willBeLive;

        public int getId() {
            return id;
        }

        public int getRootId() {
            assertNotRemoved();
            return rootId;
        }

        public String getKindName() {
            assertNotRemoved();
            return kindName;
        }

        public int getDisciplineId() {
            assertNotRemoved();
            return disciplineId;
        }

        public int getTournamentId() {
            assertNotRemoved();
            return tournamentId;
        }

        public int getStartTimestampSeconds() {
            assertNotRemoved();
            return startTimestampSeconds;
        }

        /**
         * Multiplying by 1000L makes the product a long; e.g. 95 seconds gives 95000, and large
         * values cannot overflow int.
         */
        public Long getTimerMillis() {
            assertNotRemoved();
            return timerSeconds == null ? null : timerSeconds * 1000L;
        }

        public Long getTimerTimestampMillis() {
            assertNotRemoved();
            return timerTimestampMsec;
        }

        public Integer getTimerDirection() {
            assertNotRemoved();
            return timerDirection;
        }

        public Boolean getWillBeLive() {
            assertNotRemoved();
            return willBeLive;
        }

        /**
         * The line type is derived from the same place string that isRemoved() checks, so this
         * call is only reached when place is not "none".
         */
        public LineType getLineType() {
            assertNotRemoved();
            return LineType.byUpdateType(place);
        }

        /**
         * Unlike most getters here, isDontShowScore() and the four team getters do not check
         * removal, so they still answer for a removed event.
         */
        public boolean isDontShowScore() {
            return dontShowScore;
        }

        public String getScore() {
            assertNotRemoved();
            return score;
        }

        public String getName() {
            assertNotRemoved();
            return name;
        }

        public String getRootName() {
            assertNotRemoved();
            return rootName;
        }

        public String getTeam1() {
            return team1;
        }

        public String getTeam2() {
            return team2;
        }

        public String getRootTeam1() {
            return rootTeam1;
        }

        public String getRootTeam2() {
            return rootTeam2;
        }

        /**
         * A null place does not count as removed.
         */
        public boolean isRemoved() {
            return "none".equals(place);
        }

        /**
         * Makes removed events reject getters such as getName() and getScore(), while getId()
         * stays usable, so BetSlipInfoResponse.getBetByEventId can still match them by id.
         */
        private void assertNotRemoved() {
            if (isRemoved()) {
                throw new IllegalStateException("Calls to any methods other than getId() are disallowed for removed events");
            }
        }
    }
}
