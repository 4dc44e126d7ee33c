/*
 * Carries a client's marketing choices as a value with no setters: whether e-mail adverts are
 * accepted and which receipt channel is preferred. The nested Builder is the only way to create
 * one. It can start empty, from a UserSettingsInfo.Profile, or from an existing instance through
 * toBuilder, so a caller can copy the current settings, change one field and build a new object.
 * The channel is stored as the raw Integer and is mapped to ReceiptsPreferredChannel only when it
 * is read.
 */
package com.meldalor.sdk.client.model;

import com.meldalor.sdk.auth.response.UserSettingsInfo;

public class MarketingSettings {

    /**
     * Согласие на получение рекламы по e-mail.
     */
    private boolean emailAdvertAccepted;

    /**
     * Предпочтительный канал доставки квитанций.
     */
    private Integer receiptsPreferredChannel;

    private MarketingSettings(boolean emailAdvertAccepted,
                              Integer receiptsPreferredChannel) {
        this.emailAdvertAccepted = emailAdvertAccepted;
        this.receiptsPreferredChannel = receiptsPreferredChannel;
    }

    public Builder toBuilder() {
        return new Builder()
                .withEmailAdvertAccepted(emailAdvertAccepted)
                .withReceiptsPreferredChannel(receiptsPreferredChannel);
    }

    public boolean isEmailAdvertAccepted() {
        return emailAdvertAccepted;
    }


    /**
     * A null or unrecognised stored number reads back as EMAIL_SMS, so this getter never returns
     * null.
     */
    public ReceiptsPreferredChannel getReceiptsPreferredChannel() {
        return ReceiptsPreferredChannel.getChannel(receiptsPreferredChannel);
    }

    public static final class Builder {

        private boolean emailAdvertAccepted;
        private Integer receiptsPreferredChannel;

        public Builder() {
        }

        public Builder(UserSettingsInfo.Profile profile) {
            this.emailAdvertAccepted = profile.isEmailAdvertAccepted();
            this.receiptsPreferredChannel = profile.getReceiptsPreferredChannel();
        }

        public Builder withEmailAdvertAccepted(boolean emailAdvertAccepted) {
            this.emailAdvertAccepted = emailAdvertAccepted;
            return this;
        }

        public Builder withReceiptsPreferredChannel(Integer receiptsPreferredChannel) {
            this.receiptsPreferredChannel = receiptsPreferredChannel;
            return this;
        }

        public MarketingSettings build() {
            return new MarketingSettings(emailAdvertAccepted, receiptsPreferredChannel);
        }
    }

}
