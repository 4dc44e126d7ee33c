// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// LiveTex: the SDK singleton that Builder.build() sets up and that hands out its managers.
package ru.livetex.sdk;

import ru.livetex.sdk.logic.LiveTexMessagesHandler;
import ru.livetex.sdk.network.NetworkManager;

public final class LiveTex {
    private static LiveTex instance;

    private final NetworkManager networkManager;
    private final LiveTexMessagesHandler messagesHandler = new LiveTexMessagesHandler();

    private LiveTex(Builder builder) {
        networkManager = new NetworkManager(builder.touchpoint, builder.deviceToken);
    }

    public static synchronized LiveTex getInstance() {
        if (instance == null) {
            throw new IllegalStateException("LiveTex is not built: call LiveTex.Builder(...).build() first");
        }
        return instance;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }

    public LiveTexMessagesHandler getMessagesHandler() {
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
            synchronized (LiveTex.class) {
                instance = new LiveTex(this);
            }
        }
    }
}
