// Stand-in for the Zopim chat SDK (com.zopim.android.sdk, the old Zendesk Chat v1), which no registry serves;
// only the members that the app calls. No chat service is reached.
package com.zopim.android.sdk.data.observers;

import android.content.Context;

import com.zopim.android.sdk.model.items.RowItem;

import java.util.Observable;
import java.util.Observer;
import java.util.TreeMap;

/**
 * Receives the chat log's items, keyed by item id; the Observable form hands them to updateChatItems.
 */
public abstract class ChatItemsObserver implements Observer {

    public ChatItemsObserver(Context context) {
    }

    public abstract void updateChatItems(TreeMap<String, RowItem<? extends Object>> items);

    @Override
    @SuppressWarnings("unchecked")
    public void update(Observable observable, Object data) {
        updateChatItems((TreeMap<String, RowItem<? extends Object>>) data);
    }
}
