/*
 * Read-only view of a user session. It combines login data such as fsid, client id, balances,
 * currency and attributes with session details such as verification, rules confirmation and last
 * login. Nested interfaces group the attributes, currency and registration data.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.auth.response.AuthInfo;

import java.util.List;

/**
 * In SessionInfoImpl, the state flags below come from the stored result text and from whether a
 * deleted fsid is present.
 */
public interface SessionInfo {
    List<AuthInfo.UserRestriction> getRestrictions();

    /**
     * @return user session identifier, {@link #isSessionDestroyed} can be called after session end.
     */
    String getFsid();
    long getClientId();

    double getSaldo();
    double getBonusSaldo();

    boolean isBonusActive();
    boolean hasHadNoDeposits();
    String getLang();

    boolean isSessionCreated();
    boolean isSessionInfo();
    boolean isSessionDestroyed();

    String getIdentLevel();
    boolean mustChangePassword();
    /**
     * SessionInfoImpl returns an empty list rather than null when no statuses were received.
     */
    List<String> getVerificationStatus();
    boolean requiresPassportDataCompletion();

    Long getRegistrationTime();
    boolean requiresRulesConfirmation();
    String rulesVersion();

    CurrencyInfo getCurrencyInfo();
    int getLimitGroup();
    Integer getScopeMarket();

    /**
     * Returned in milliseconds. SessionInfoImpl stores seconds and multiplies them by 1000, and
     * returns null when no time is known.
     */
    Long getLastLoginTimeMillis();
    String getLastLoginIP();

    Attributes getAttributes();

    ClientInfo getClientInfo();
    /**
     * Unlike getRestrictions, this is answered from the attributes object and is false when no
     * attributes are present.
     */
    boolean hasRestrictions();

    interface Attributes {
        boolean isLiveDelay();
        boolean isTestClient();
        boolean isBlocked();
        boolean isPayBlocked();
        boolean isBetBlocked();
        boolean isSellBlocked();
        boolean isMobileBlocked();
        boolean isPhoneBlocked();
        boolean isWinClientBlocked();
        boolean isTotoBlocked();
        boolean isLiveBlocked();
        int getBetToBetDelay();
        boolean isProtected();
        boolean isRemoteIdentEnabled();
        boolean isAllowOneClickBet();
        boolean isAllowTranslation();
        boolean isAllowCopyCoupon();
        boolean hasRestrictions();
    }

    /**
     * Holds the currency code together with rate and rounding details used for amounts.
     */
    interface CurrencyInfo {
        String getCurrency();
        double getRate();
        double getBetRoundAccuracy();
        int getFracSize();
    }

    interface ClientInfo {
        String getName();
        String getGender();
    }
}
