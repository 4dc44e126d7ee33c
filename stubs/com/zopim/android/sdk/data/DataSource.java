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
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The chat's current data and the observers registered for its changes. With no chat service the
 * data stays empty (null) and no observer is ever notified.
 */
public class DataSource {

    private Account account;
    private Map<String, Agent> agents;
    private Connection connection;
    private FileSending fileSending;

    private final Set<AccountObserver> accountObservers = new CopyOnWriteArraySet<>();
    private final Set<AgentsObserver> agentsObserverSet = new CopyOnWriteArraySet<>();
    private final Set<ConnectionObserver> connectionObservers = new CopyOnWriteArraySet<>();
    private final Set<ChatItemsObserver> chatLogObservers = new CopyOnWriteArraySet<>();
    private final Set<FileSendingObserver> fileSendingObservers = new CopyOnWriteArraySet<>();

    public Account getAccount() {
        return account;
    }

    public Map<String, Agent> getAgents() {
        return agents;
    }

    public Connection getConnection() {
        return connection;
    }

    public FileSending getFileSending() {
        return fileSending;
    }

    public void addAccountObserver(AccountObserver observer) {
        accountObservers.add(observer);
    }

    public void deleteAccountObserver(AccountObserver observer) {
        accountObservers.remove(observer);
    }

    public void addAgentsObserver(AgentsObserver observer) {
        agentsObserverSet.add(observer);
    }

    public void deleteAgentsObserver(AgentsObserver observer) {
        agentsObserverSet.remove(observer);
    }

    public void addConnectionObserver(ConnectionObserver observer) {
        connectionObservers.add(observer);
    }

    public void deleteConnectionObserver(ConnectionObserver observer) {
        connectionObservers.remove(observer);
    }

    public void addChatLogObserver(ChatItemsObserver observer) {
        chatLogObservers.add(observer);
    }

    public void deleteChatLogObserver(ChatItemsObserver observer) {
        chatLogObservers.remove(observer);
    }

    public void addFileSendingObserver(FileSendingObserver observer) {
        fileSendingObservers.add(observer);
    }

    public void deleteFileSendingObserver(FileSendingObserver observer) {
        fileSendingObservers.remove(observer);
    }
}
