// Stand-in for the Zopim chat SDK (com.zopim.android.sdk, the old Zendesk Chat v1), which no registry serves;
// only the members that the app calls. No chat service is reached.
package com.zopim.android.sdk.api;

import androidx.fragment.app.FragmentActivity;

import java.io.File;

public class ZopimChat {

    private static final ChatApi ENDED = new Session(true);

    /**
     * The session that ZopimChatApi.SessionConfig last started, or null before the first one.
     */
    static ChatApi current;

    /**
     * The session started last; before any was started, one that has already ended.
     */
    public static ChatApi resume(FragmentActivity activity) {
        ChatApi chat = current;
        return chat != null ? chat : ENDED;
    }

    /**
     * A chat session; with no chat service the messages and files sent through it reach no one.
     */
    static final class Session implements ChatApi {

        private final boolean ended;

        Session(boolean ended) {
            this.ended = ended;
        }

        @Override
        public boolean hasEnded() {
            return ended;
        }

        @Override
        public void send(String message) {
        }

        @Override
        public void send(File file) {
        }
    }
}
