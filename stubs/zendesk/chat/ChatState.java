// Stand-in for the Zendesk Chat SDK (zendesk.chat), which no registry serves; only the members
// that the app calls. No chat service is reached.
package zendesk.chat;

import java.util.List;

public final class ChatState {
    private final List<Agent> agents;
    private final List<ChatLog> chatLogs;

    public ChatState(List<Agent> agents, List<ChatLog> chatLogs) {
        this.agents = agents;
        this.chatLogs = chatLogs;
    }

    public List<Agent> getAgents() {
        return agents;
    }

    public List<ChatLog> getChatLogs() {
        return chatLogs;
    }
}
