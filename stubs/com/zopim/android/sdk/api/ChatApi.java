// Stand-in for the Zopim chat SDK (com.zopim.android.sdk, the old Zendesk Chat v1), which no registry serves;
// only the members that the app calls. No chat service is reached.
package com.zopim.android.sdk.api;

import java.io.File;

/**
 * One chat session: messages and files are sent through it until it has ended.
 */
public interface ChatApi {

    boolean hasEnded();

    void send(String message);

    void send(File file);
}
