// Stand-in for the Zopim chat SDK (com.zopim.android.sdk, the old Zendesk Chat v1), which no registry serves;
// only the members that the app calls. No chat service is reached.
package com.zopim.android.sdk.model.items;

public class AgentMessage extends RowItem<AgentMessage> {

    private String id;
    private String message;

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }
}
