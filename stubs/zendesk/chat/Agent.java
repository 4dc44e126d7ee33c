// Stand-in for the Zendesk Chat SDK (zendesk.chat), which no registry serves; only the members
// that the app calls. No chat service is reached.
package zendesk.chat;

public final class Agent {
    private final String displayName;
    private final boolean typing;

    public Agent(String displayName, boolean typing) {
        this.displayName = displayName;
        this.typing = typing;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isTyping() {
        return typing;
    }
}
