package com.meldalor.sdk.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

/**
 * Session limit as received: durations in minutes and times in Unix seconds, exposed by getters in
 * milliseconds.
 */
public class SessionLimitDTO {

    private String kind;

    /**
     * Общее время игры в минутах.
     */
    @SerializedName("limit")
    private Long totalDurationMinutes;

    /**
     * Установленное на следующий период время игры в минутах.
     */
    @SerializedName("nextPeriodLimit")
    private Long totalDurationMinutesNext;

    /**
     * Текущая продолжительность активности в минутах.
     */
    @SerializedName("playingTime")
    private Long activityDurationMinutes;

    /**
     * Время установки временного периода игры в Unix time.
     */
    @SerializedName("setTime")
    private Long setTimestampSeconds;

    /**
     * Время начала текущего периода игры в Unix time.
     */
    @SerializedName("periodStartTime")
    private Long periodStartTimestampSeconds;

    /**
     * Время окончания текущего периода игры в Unix time.
     */
    @SerializedName("periodEndTime")
    private Long periodEndTimestampSeconds;


    /**
     * Null when the kind is absent or not one of the known SessionLimitKind values.
     */
    public SessionLimitKind getKind() {
        return kind == null ? null : SessionLimitKind.fromJsonValue(kind);
    }

    /**
     * Every getter returns null when the field is missing; for example 90 minutes becomes 5400000
     * ms.
     */
    public Long getTotalDurationMillis() {
        return totalDurationMinutes == null ? null
                : TimeUnit.MILLISECONDS.convert(totalDurationMinutes, TimeUnit.MINUTES);
    }

    public Long getTotalDurationMillisNext() {
        return totalDurationMinutesNext == null ? null
                : TimeUnit.MILLISECONDS.convert(totalDurationMinutesNext, TimeUnit.MINUTES);
    }

    public Long getActivityDurationMillis() {
        return activityDurationMinutes == null ? null
                : TimeUnit.MILLISECONDS.convert(activityDurationMinutes, TimeUnit.MINUTES);
    }

    public Long getSetTimestampMillis() {
        // Seconds to milliseconds, for example 1700000000 becomes 1700000000000; the product is
        // computed in long.
        return setTimestampSeconds == null ? null : setTimestampSeconds * 1000;
    }

    public Long getPeriodStartTimestampMillis() {
        return periodStartTimestampSeconds == null ? null : periodStartTimestampSeconds * 1000;
    }

    public Long getPeriodEndTimestampMillis() {
        return periodEndTimestampSeconds == null ? null : periodEndTimestampSeconds * 1000;
    }
}
