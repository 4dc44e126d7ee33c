/*
 * Maps the numeric receipt-channel codes to named channels, with EMAIL_SMS standing for the null
 * code.
 */
package com.meldalor.sdk.client.model;

public enum ReceiptsPreferredChannel {

    EMAIL_SMS(null),
    EMAIL(1),
    SMS(2),
    DO_NOT_SEND(0);

    private Integer value;

    ReceiptsPreferredChannel(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

    /**
     * For example, 2 gives SMS and 0 gives DO_NOT_SEND, while null or an unlisted number such as 7
     * falls back to EMAIL_SMS.
     */
    public static ReceiptsPreferredChannel getChannel(Integer channelValue) {
        if (channelValue == null) {
            return EMAIL_SMS;
        }
        for (ReceiptsPreferredChannel channel : values()) {
            if (channelValue.equals(channel.value)) {
                return channel;
            }
        }
        return EMAIL_SMS;
    }
}
