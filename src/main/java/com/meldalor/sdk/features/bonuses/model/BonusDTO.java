package com.meldalor.sdk.features.bonuses.model;

import com.google.gson.annotations.SerializedName;

/**
 * сериазиуемый в json класс получаемый в списке бонусов
 */
public class BonusDTO {

    // тип бонуса (моб приложение, десктоп, БК, фрибеты, постинг отзыва, промокод и тд)
    private int type;
    // сумма бонуса (когда актуально)
    private double amount;
    // валюта бонуса (когда актуально)
    private int currencyId;
    // дата окончания актуальности бонуса
    @SerializedName("expiration")
    private long expiresInSeconds;

    /**
     * Type codes are passed through as sent by the server; no mapping is done here.
     */
    public int getType() {
        return type;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Returned as deserialized from the "expiration" field, with no unit conversion.
     */
    public long getExpiresInSeconds() {
        return expiresInSeconds;
    }
}
