/*
 * Gson target for one slot of the reply: an identifier plus start and end values read from the
 * JSON fields timeFrom and timeTo into longs.
 */
package com.meldalor.tsupis.remoteident.time_slots.model;

import com.google.gson.annotations.SerializedName;

/**
 * <p>Объект TimeSlot сервиса CPS.</p>
 */
public class TimeSlotDTO {

    private String slotId;

    /**
     * When the JSON lacks this field, the long stays at 0.
     */
    @SerializedName("timeFrom")
    private long timeFromSeconds;

    @SerializedName("timeTo")
    private long timeToSeconds;

    public String getSlotId() {
        return slotId;
    }

    public long getTimeFromSeconds() {
        return timeFromSeconds;
    }

    public long getTimeToSeconds() {
        return timeToSeconds;
    }
}
