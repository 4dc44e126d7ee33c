// Stand-in for the LiveChat in-app chat window (com.livechatinc.inappchat), which Maven Central does
// not serve; only the members that the app calls. No chat service is reached.
package com.livechatinc.inappchat;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public final class ChatWindowUtils {
    private ChatWindowUtils() {
    }

    /** Adds a chat window over the activity's content. */
    public static ChatWindowView createAndAttachChatWindowInstance(Activity activity) {
        ChatWindowView view = new ChatWindowView(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public static void clearSession(Context context) {
    }
}
