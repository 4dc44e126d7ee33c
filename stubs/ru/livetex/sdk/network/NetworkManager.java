// Stand-in for the outside Livetex live-chat client SDK (ru.livetex.sdk), which no registry serves;
// only the members the chat controller calls. There is no chat server here, so the dialog is kept in memory.
// NetworkManager: the connection (connect, forced disconnect, its state stream) and the ApiManager.
package ru.livetex.sdk.network;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.BehaviorSubject;

public class NetworkManager {
    public enum ConnectionState {
        DISCONNECTED,
        CONNECTED
    }

    private final String touchpoint;
    private final String deviceToken;
    private final ApiManager apiManager = new ApiManager();
    private final BehaviorSubject<ConnectionState> connectionState =
            BehaviorSubject.createDefault(ConnectionState.DISCONNECTED);

    public NetworkManager(String touchpoint, String deviceToken) {
        this.touchpoint = touchpoint;
        this.deviceToken = deviceToken;
    }

    /** Connects and answers the visitor token: with CUSTOM it is the given id. */
    public Single<String> connect(String customToken, AuthTokenType tokenType) {
        return Single.fromCallable(() -> {
            if (customToken == null || customToken.isEmpty()) {
                throw new IllegalArgumentException("A " + tokenType + " token is needed to connect");
            }
            connectionState.onNext(ConnectionState.CONNECTED);
            return customToken;
        });
    }

    public void forceDisconnect() {
        connectionState.onNext(ConnectionState.DISCONNECTED);
    }

    /** The current state first, then each change. */
    public Observable<ConnectionState> connectionState() {
        return connectionState.distinctUntilChanged();
    }

    public ApiManager getApiManager() {
        return apiManager;
    }
}
