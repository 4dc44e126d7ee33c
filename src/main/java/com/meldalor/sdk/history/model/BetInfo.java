/*
 * A Gson-mapped model of a single bet inside a coupon. Most fields take their JSON key from the
 * field name; @SerializedName renames the two exceptions. The getters convert server units on the
 * way out: the start time goes from seconds to milliseconds and param from hundredths to units.
 * The RESULT_ constants are the string values that the Result annotation documents for getResult.
 */
package com.meldalor.sdk.history.model;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Information about bet on specific event factor.
 */
public class BetInfo {
    public static final String RESULT_NONE = "none";
    public static final String RESULT_WON = "win";
    public static final String RESULT_LOST = "lose";
    public static final String RESULT_RETURNED = "return";
    public static final String RESULT_CANCELLED = "cancel";
    public static final String RESULT_SOLD = "sold";

    /**
     * Result of {@code bet} on specific event factor.
     *
     * @see BetInfo
     * @see CouponInfo
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Result {
    }

    @SerializedName("stakeName")
    private String name;

    private long eventId;

    private long rootEventId;

    private String eventName;

    @SerializedName("sportId")
    private Integer disciplineId;

    private String result;

    private double factorValue;

    private long factorId;

    private Integer param;

    private String paramText;

    private String score;

    private String resultScore;

    /**
     * Held in seconds and exposed only through getEventStartTimeMillis.
     */
    private Long eventStartTime;

    private Boolean dontShowScore;

    public String getName() {
        return name;
    }

    public long getEventId() {
        return eventId;
    }

    public long getRootEventId() {
        return rootEventId;
    }

    public String getEventName() {
        return eventName;
    }

    /**
     * The value is multiplied from seconds to milliseconds, so 1500 becomes 1500000. Null stays
     * null, so a missing start time is not reported as time zero.
     */
    public Long getEventStartTimeMillis() {
        return eventStartTime == null ? null : eventStartTime * 1000;
    }

    public Integer getDisciplineId() {
        return disciplineId;
    }

    public String getResult() {
        return result;
    }

    public double getFactorValue() {
        return factorValue;
    }

    public long getFactorId() {
        return factorId;
    }

    /**
     * param is stored in hundredths, so 250 gives 2.5. The 100. literal forces double division, so
     * 5 gives 0.05 rather than 0. A missing param stays null.
     */
    public Double getParam() {
        return param == null ? null : param / 100.;
    }

    public String getParamText() {
        return paramText;
    }

    public String getScore() {
        return score;
    }

    public String getResultScore() { return resultScore; }

    /**
     * Returns the boxed value, which is null when the JSON had no such key.
     */
    public Boolean isDontShowScore() { return dontShowScore; }
}
