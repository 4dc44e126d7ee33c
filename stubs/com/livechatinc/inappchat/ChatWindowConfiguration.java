// Stand-in for the LiveChat in-app chat window (com.livechatinc.inappchat), which Maven Central does
// not serve; only the members that the app calls. No chat service is reached.
package com.livechatinc.inappchat;

import java.util.HashMap;
import java.util.Map;

public final class ChatWindowConfiguration {
    public final String licenceNumber;
    public final String groupId;
    public final String visitorName;
    public final String visitorEmail;
    public final Map<String, String> customParams;

    private ChatWindowConfiguration(String licenceNumber, String groupId, String visitorName,
                                    String visitorEmail, Map<String, String> customParams) {
        this.licenceNumber = licenceNumber;
        this.groupId = groupId;
        this.visitorName = visitorName;
        this.visitorEmail = visitorEmail;
        this.customParams = customParams;
    }

    public static final class Builder {
        private String licenceNumber;
        private String groupId;
        private String visitorName;
        private String visitorEmail;
        private Map<String, String> customParams = new HashMap<>();

        public Builder setLicenceNumber(String licenceNumber) {
            this.licenceNumber = licenceNumber;
            return this;
        }

        public Builder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public Builder setVisitorName(String visitorName) {
            this.visitorName = visitorName;
            return this;
        }

        public Builder setVisitorEmail(String visitorEmail) {
            this.visitorEmail = visitorEmail;
            return this;
        }

        public Builder setCustomParams(Map<String, String> customParams) {
            this.customParams = customParams;
            return this;
        }

        public ChatWindowConfiguration build() {
            return new ChatWindowConfiguration(licenceNumber, groupId, visitorName, visitorEmail, customParams);
        }
    }
}
