// Stand-in for the Zopim chat SDK (com.zopim.android.sdk, the old Zendesk Chat v1), which no registry serves;
// only the members that the app calls. No chat service is reached.
package com.zopim.android.sdk.api;

import androidx.fragment.app.FragmentActivity;

import com.zopim.android.sdk.data.DataSource;

public class ZopimChatApi {

    private static final DataSource DATA_SOURCE = new DataSource();

    public static DataSource getDataSource() {
        return DATA_SOURCE;
    }

    /**
     * Starts a new chat session, which ZopimChat.resume returns from then on.
     */
    public static class SessionConfig {

        public ChatApi build(FragmentActivity activity) {
            ChatApi chat = new ZopimChat.Session(false);
            ZopimChat.current = chat;
            return chat;
        }
    }
}
