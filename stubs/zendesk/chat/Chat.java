// Stand-in for the Zendesk Chat SDK (zendesk.chat), which no registry serves; only the members
// that the app calls. No chat service is reached: the providers keep the chat on this device.
package zendesk.chat;

import android.content.Context;

public final class Chat {
    public static final Chat INSTANCE = new Chat();

    private String accountKey;
    private Providers providers;
    private JwtAuthenticator identity;
    private ChatProvidersConfiguration chatProvidersConfiguration;

    private Chat() {
    }

    /** Starts the chat SDK for the given account key. */
    public static void init(Context context, String accountKey) {
        INSTANCE.accountKey = accountKey;
        INSTANCE.providers = new Providers();
    }

    /** null until init ran. */
    public Providers providers() {
        return providers;
    }

    public boolean hasIdentity() {
        return identity != null;
    }

    public void setIdentity(JwtAuthenticator authenticator) {
        identity = authenticator;
    }

    public void resetIdentity() {
        identity = null;
    }

    public void clearCache() {
        if (providers != null) {
            providers.chatProvider().clear();
        }
    }

    public ChatProvidersConfiguration getChatProvidersConfiguration() {
        return chatProvidersConfiguration;
    }

    public void setChatProvidersConfiguration(ChatProvidersConfiguration configuration) {
        chatProvidersConfiguration = configuration;
    }
}
