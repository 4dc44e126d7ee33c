// Stand-in for the Zopim chat SDK (com.zopim.android.sdk, the old Zendesk Chat v1), which no registry serves;
// only the members that the app calls. No chat service is reached.
package com.zopim.android.sdk.model;

public class Agent {

    private Boolean typing;

    public Boolean isTyping() {
        return typing;
    }
}
