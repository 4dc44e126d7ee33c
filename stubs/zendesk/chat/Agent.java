// Stand-in for the Zendesk Chat SDK (zendesk.chat), which no registry serves; only the members
// that the app calls. No chat service is reached.
package zendesk.chat;

public final class Agent {
    private final boolean typing;

    public Agent(boolean typing) {
        this.typing = typing;
    }

    public boolean isTyping() {
        return typing;
    }
}
