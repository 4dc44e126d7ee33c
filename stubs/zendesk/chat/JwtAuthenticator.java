// Stand-in for the Zendesk Chat SDK (zendesk.chat), which no registry serves; only the members
// that the app calls. No chat service is reached.
package zendesk.chat;

public interface JwtAuthenticator {
    void getToken(JwtCompletion completion);

    interface JwtCompletion {
        void onTokenLoaded(String token);
    }
}
