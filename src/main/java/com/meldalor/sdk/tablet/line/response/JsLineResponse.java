/*
 * Top-level line packet: a packet version, an optional base version, a factors version, and lists
 * of sports, events, announcements, blocks, event extras and custom factors. Every list getter
 * turns an absent list into an empty one, so callers can iterate without null checks.
 */
package com.meldalor.sdk.tablet.line.response;

import com.meldalor.core.util.GeneralUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

public class JsLineResponse {

    private long packetVersion;
    private Long fromVersion;
    private Long factorsVersion;
    private List<JsSport> sports;
    private List<JsEvent> events;
    private List<JsEvent> announcements;
    /**
     * The payload key is eventBlocks, not blocks.
     */
    @SerializedName("eventBlocks")
    private List<JsBlock> blocks;
    private List<JsEventMisc> eventMiscs;
    private List<JsCustomFactor> customFactors;

    public long getPacketVersion() {
        return packetVersion;
    }

    public Long getFromVersion() {
        return fromVersion;
    }

    /**
     * Only a fromVersion equal to 0 counts as a full data set. Other base versions mean the packet
     * carries changes on top of earlier data.
     */
    public boolean hasFullDataSet() {
        return GeneralUtils.equals(fromVersion, 0L);
    }

    public Long getFactorsVersion()  {
        return factorsVersion;
    }

    public List<JsSport> getSports() {
        return sports == null ? Collections.<JsSport>emptyList() : sports;
    }

    public List<JsEvent> getEvents() {
        return events == null ? Collections.<JsEvent>emptyList() : events;
    }

    public List<JsEvent> getAnnouncements() {
        return announcements == null ? Collections.<JsEvent>emptyList() : announcements;
    }

    public List<JsBlock> getBlocks() {
        return blocks == null ? Collections.<JsBlock>emptyList() : blocks;
    }

    public List<JsEventMisc> getEventMiscs() {
        return eventMiscs == null ? Collections.<JsEventMisc>emptyList() : eventMiscs;
    }

    public List<JsCustomFactor> getCustomFactors() {
        return customFactors == null ? Collections.<JsCustomFactor>emptyList() : customFactors;
    }

}
