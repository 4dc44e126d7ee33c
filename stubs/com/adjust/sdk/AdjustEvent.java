// Stand-in for the Adjust SDK's AdjustEvent (com.adjust.sdk), which no reachable registry serves.
package com.adjust.sdk;

public class AdjustEvent {
    final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }
}
