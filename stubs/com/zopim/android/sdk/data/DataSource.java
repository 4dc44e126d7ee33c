// Stand-in for the Zopim chat SDK (com.zopim.android.sdk, the old Zendesk Chat v1), which no registry serves;
// only the members that the app calls. No chat service is reached.
package com.zopim.android.sdk.data;

import com.zopim.android.sdk.data.observers.AccountObserver;
import com.zopim.android.sdk.data.observers.AgentsObserver;
import com.zopim.android.sdk.data.observers.ChatItemsObserver;
import com.zopim.android.sdk.data.observers.ConnectionObserver;
import com.zopim.android.sdk.data.observers.FileSendingObserver;
import com.zopim.android.sdk.model.Account;
import com.zopim.android.sdk.model.Agent;
import com.zopim.android.sdk.model.Connection;
import com.zopim.android.sdk.model.FileSending;

import java.util.Map;

/**
 * The chat's current data and the observers of its changes. With no chat service there is no data
 * (null) and no change, so an observer is never notified and none is kept.
 */
public class DataSource {

    public Account getAccount() {
        return null;
    }

    public Map<String, Agent> getAgents() {
        return null;
    }

    public Connection getConnection() {
        return null;
    }

    public FileSending getFileSending() {
        return null;
    }

    public void addAccountObserver(AccountObserver observer) {
    }

    public void deleteAccountObserver(AccountObserver observer) {
    }

    public void addAgentsObserver(AgentsObserver observer) {
    }

    public void deleteAgentsObserver(AgentsObserver observer) {
    }

    public void addConnectionObserver(ConnectionObserver observer) {
    }

    public void deleteConnectionObserver(ConnectionObserver observer) {
    }

    public void addChatLogObserver(ChatItemsObserver observer) {
    }

    public void deleteChatLogObserver(ChatItemsObserver observer) {
    }

    public void addFileSendingObserver(FileSendingObserver observer) {
    }

    public void deleteFileSendingObserver(FileSendingObserver observer) {
    }
}
