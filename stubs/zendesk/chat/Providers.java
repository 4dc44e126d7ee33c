// Stand-in for the Zendesk Chat SDK (zendesk.chat), which no registry serves; only the members
// that the app calls. No chat service is reached.
package zendesk.chat;

public final class Providers {
    private final ChatProvider chatProvider = new ChatProvider();
    private final ConnectionProvider connectionProvider = new ConnectionProvider();

    public ChatProvider chatProvider() {
        return chatProvider;
    }

    public ConnectionProvider connectionProvider() {
        return connectionProvider;
    }
}
