// Stand-in for the outside Bradetro live-chat client SDK (ru.bradetro.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// BradeTro: the SDK singleton that Builder.build() sets up and that hands out its managers.
package ru.bradetro.sdk;

import ru.bradetro.sdk.logic.BradeTroMessagesHandler;
import ru.bradetro.sdk.network.NetworkManager;

public final class BradeTro {
    private static BradeTro instance;

    private final NetworkManager networkManager;
    private final BradeTroMessagesHandler messagesHandler = new BradeTroMessagesHandler();

    private BradeTro(Builder builder) {
        networkManager = new NetworkManager(builder.touchpoint, builder.deviceToken);
    }

    public static synchronized BradeTro getInstance() {
        if (instance == null) {
            throw new IllegalStateException("BradeTro is not built: call BradeTro.Builder(...).build() first");
        }
        return instance;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    public BradeTroMessagesHandler getMessagesHandler() {
        return messagesHandler;
    }

    public static class Builder {
        private final String touchpoint;
        private String deviceToken;

        public Builder(String touchpoint) {
            this.touchpoint = touchpoint;
        }

        public Builder setDeviceToken(String deviceToken) {
            this.deviceToken = deviceToken;
            return this;
        }

        public void build() {
            synchronized (BradeTro.class) {
                instance = new BradeTro(this);
            }
        }
    }
}
