/*
 * Saved card details as delivered in JSON, with SerializedName mapping wire keys such as
 * nameOnCard, issuer and humanReadableName to clearer field names. All fields are read-only, since
 * the class has no setters or constructors that take values.
 */
package com.meldalor.sdk.deposit_settings.model.cards;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CardDTO implements Serializable {
    @SerializedName("bankName")
    private String bankName;
    @SerializedName("mask")
    private String mask;
    @SerializedName("nameOnCard")
    private String cardholderName;
    @SerializedName("issuer")
    private String issuerName;
    /**
     * Expiry month and year are plain ints, so a missing expMonth or expYear reads as 0 rather
     * than null.
     */
    @SerializedName("expMonth")
    private int expirationMonth;
    @SerializedName("expYear")
    private int expirationYear;
    @SerializedName("humanReadableName")
    private String cardName;
    /**
     * Maps the key favorite; a missing key leaves the card marked as not favourite.
     */
    @SerializedName("favorite")
    private boolean isFavorite;
    @SerializedName("logo")
    private String logoUrl;

    public String getBankName() {
        return bankName;
    }

    public String getMask() {
        return mask;
    }

    public String getCardholderName() {
        return cardholderName;
    }

    public String getIssuerName() {
        return issuerName;
    }

    public int getExpirationMonth() {
        return expirationMonth;
    }

    public int getExpirationYear() {
        return expirationYear;
    }

    public String getCardName() {
        return cardName;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public String getLogoUrl() {
        return logoUrl;
    }
}
