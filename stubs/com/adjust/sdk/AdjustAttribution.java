// Stand-in for the Adjust SDK's AdjustAttribution (com.adjust.sdk), which no reachable registry
// serves: the install attribution (all fields empty here).
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerName;
    public String network;
    public String campaign;
    public String adid;
}
