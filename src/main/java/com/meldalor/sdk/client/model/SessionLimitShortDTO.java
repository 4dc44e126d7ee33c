/*
 * Builds the kind-and-limit pair used when setting a session limit, converting milliseconds to
 * whole minutes.
 */
package com.meldalor.sdk.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.concurrent.TimeUnit;

public class SessionLimitShortDTO {

    private String kind;

    /**
     * Общее время игры в минутах
     */
    @SerializedName("limit")
    private long totalDurationMinutes;

    public SessionLimitShortDTO(SessionLimitKind kind, long durationMillis) {
        this.kind = kind.getJsonValue();
        // The conversion truncates, so 90,000 ms becomes 1 minute.
        this.totalDurationMinutes = TimeUnit.MINUTES.convert(durationMillis, TimeUnit.MILLISECONDS);
    }

}
