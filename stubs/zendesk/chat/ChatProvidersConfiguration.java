// Stand-in for the Zendesk Chat SDK (zendesk.chat), which no registry serves; only the members
// that the app calls. No chat service is reached.
package zendesk.chat;

public final class ChatProvidersConfiguration {
    private final VisitorInfo visitorInfo;

    private ChatProvidersConfiguration(VisitorInfo visitorInfo) {
        this.visitorInfo = visitorInfo;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private VisitorInfo visitorInfo;

        public Builder withVisitorInfo(VisitorInfo visitorInfo) {
            this.visitorInfo = visitorInfo;
            return this;
        }

        public ChatProvidersConfiguration build() {
            return new ChatProvidersConfiguration(visitorInfo);
        }
    }
}
