// Stand-in for the LiveChat in-app chat window (com.livechatinc.inappchat), which Maven Central does
// not serve; only the members that the app calls. No chat service is reached.
package com.livechatinc.inappchat;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/** The chat window: here an empty view that reports itself initialized. */
public class ChatWindowView extends FrameLayout {
    private ChatWindowConfiguration configuration;
    private ChatWindowEventsListener eventsListener;
    private boolean initialized;

    public ChatWindowView(Context context) {
        super(context);
    }

    public void setConfiguration(ChatWindowConfiguration configuration) {
        this.configuration = configuration;
    }

    public void setEventsListener(ChatWindowEventsListener eventsListener) {
        this.eventsListener = eventsListener;
    }

    public void initialize() {
        initialized = true;
        if (eventsListener != null) {
            eventsListener.onWindowInitialized();
        }
    }

    public void hideChatWindow() {
        setVisibility(View.GONE);
        if (eventsListener != null) {
            eventsListener.onChatWindowVisibilityChanged(false);
        }
    }
}
