/*
 * Gson target for the whole time slots reply, with the slot list read from slotList and success
 * judged by the result field.
 */
package com.meldalor.tsupis.remoteident.time_slots.response;

import com.meldalor.tsupis.remoteident.time_slots.model.TimeSlotDTO;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class TimeSlotsResponse {

    private String result;

    @SerializedName("slotList")
    private List<TimeSlotDTO> timeSlots;

    private boolean nowAvaliable;

    public boolean isSuccess() {
        // Calling equals on the literal makes a null or missing result count as failure instead of
        // throwing.
        return "timeSlots".equals(result);
    }

    public boolean isNowAvaliable() {
        return nowAvaliable;
    }

    public List<TimeSlotDTO> getTimeSlots() {
        // A missing slotList yields an empty immutable list, so callers can iterate without a null
        // check.
        return timeSlots == null ? Collections.<TimeSlotDTO>emptyList() : timeSlots;
    }
}
