/*
 * Holds the session response parsed by Gson and exposes it through the SessionInfo interface. Most
 * getters return fields as read. A few convert: the verification list never comes back null, and
 * last login time turns from seconds into milliseconds. The result text and the deleted fsid field
 * decide whether the response reports a created, described or destroyed session. Nested types
 * carry currency data, registration name and gender, per-kind restrictions with limits, and
 * account flags, whose hasRestrictions check the outer hasRestrictions reuses.
 */
package com.meldalor.sdk.auth.response;

import com.meldalor.sdk.SessionInfo;
import com.meldalor.sdk.core.response.BaseJsAgentResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class AuthInfo extends BaseJsAgentResponse implements SessionInfo {
    /**
     * fsid and clientId are volatile so a write from one thread is seen by readers on other
     * threads without locking.
     */
    private volatile String fsid;
    private volatile long clientId;
    @SerializedName("currency")
    private CurrencyInfo currencyInfo;
    private double saldo;
    private double bonusSaldo;
    @SerializedName("bonusActive")
    private boolean isBonusActive;
    @SerializedName("noDeposits")
    private boolean hasHadNoDeposits;
    private String lang;
    @SerializedName("identLevel")
    private String identLevel;
    /**
     * Stays null when the key is absent; getVerificationStatus replaces that with an empty list.
     */
    @SerializedName("verificationStatus")
    private List<String> verificationStatus;
    /**
     * Returned as is, so callers get null when the response has no restrictions key.
     */
    @SerializedName("restrictions")
    private List<UserRestriction> restrictions;
    private String lastLoginIP;
    /**
     * Read from the lastLoginTime key in seconds; getLastLoginTimeMillis scales it.
     */
    @SerializedName("lastLoginTime")
    private Long lastLoginTimeSeconds;
    private Long registrationTime;
    @SerializedName("needFullPassportData")
    private boolean requiresPassportDataCompletion;
    @SerializedName("mustChangePassword")
    private boolean mustChangePassword;
    private boolean needAcceptRules;
    private String acceptRulesVersion;
    private Attributes attributes;
    @SerializedName("registration")
    private ClientInfo clientInfo;
    private Integer scopeMarket;
    private int limitGroup;
    @SerializedName("deletedfsid")
    private String deletedFsid;
    private String result;

    @Override
    public String getFsid() {
        return fsid;
    }

    @Override
    public long getClientId() {
        return clientId;
    }

    @Override
    public double getSaldo() {
        return saldo;
    }

    @Override
    public double getBonusSaldo() {
        return bonusSaldo;
    }

    @Override
    public boolean isBonusActive() {
        return isBonusActive;
    }

    @Override
    public boolean hasHadNoDeposits() {
        return hasHadNoDeposits;
    }

    @Override
    public String getLang() {
        return lang;
    }

    @Override
    public String getIdentLevel() {
        return identLevel;
    }

    @Override
    public boolean mustChangePassword() {
        return mustChangePassword;
    }

    @Override
    public List<String> getVerificationStatus() {
        // Returns the immutable empty list when absent, so callers can iterate without a null
        // check but cannot add to the result.
        return (verificationStatus == null) ? Collections.<String>emptyList() : verificationStatus;
    }

    @Override
    public List<UserRestriction> getRestrictions() {
        return restrictions;
    }

    @Override
    public boolean requiresPassportDataCompletion() {
        return requiresPassportDataCompletion;
    }

    @Override
    public Long getRegistrationTime() {
        return registrationTime;
    }

    @Override
    public boolean requiresRulesConfirmation() {
        return needAcceptRules;
    }

    @Override
    public String rulesVersion() {
        return acceptRulesVersion;
    }

    @Override
    public CurrencyInfo getCurrencyInfo() {
        return currencyInfo;
    }

    @Override
    public int getLimitGroup() {
        return limitGroup;
    }

    @Override
    public Integer getScopeMarket() {
        return scopeMarket;
    }

    @Override
    public Long getLastLoginTimeMillis() {
        // Converts seconds to milliseconds, e.g. 1700000000 gives 1700000000000; an absent value
        // stays null instead of becoming zero.
        return (lastLoginTimeSeconds == null) ? null : lastLoginTimeSeconds * 1000;
    }

    @Override
    public String getLastLoginIP() {
        return lastLoginIP;
    }

    @Override
    public Attributes getAttributes() {
        return attributes;
    }

    @Override
    public ClientInfo getClientInfo() {
        return clientInfo;
    }

    @Override
    public boolean hasRestrictions() {
        // False when attributes are missing; otherwise defers to Attributes.hasRestrictions.
        return attributes != null && attributes.hasRestrictions();
    }

    @Override
    public boolean isSessionCreated() {
        // Exact, case-sensitive match on the result text; a null result makes both this and
        // isSessionInfo false.
        return "session created".equals(result);
    }

    @Override
    public boolean isSessionInfo() {
        return "session info".equals(result);
    }

    @Override
    public boolean isSessionDestroyed() {
        // Only the presence of the deletedfsid key matters here; its value and the result text are
        // not checked.
        return deletedFsid != null;
    }

    /**
     * Currency code, fraction size, rate and bet rounding accuracy, read from the currency key and
     * exposed only through getters.
     */
    public static class CurrencyInfo implements Serializable, SessionInfo.CurrencyInfo {
        private String currency;
        private int fracSize;
        private double rate;
        private double betRoundAccuracy;

        @Override
        public String getCurrency() {
            return currency;
        }

        @Override
        public int getFracSize() {
            return fracSize;
        }

        @Override
        public double getRate() {
            return rate;
        }

        @Override
        public double getBetRoundAccuracy() {
            return betRoundAccuracy;
        }
    }

    /**
     * Name and gender, read from the registration key.
     */
    public static class ClientInfo implements Serializable, SessionInfo.ClientInfo {
        private String name;
        private String gender;

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getGender() {
            return gender;
        }
    }

    /**
     * One restriction entry, holding its kind and reason plus optional one-time and total limits;
     * the constant fields name the kinds bet, deposit and withdraw.
     */
    public class UserRestriction implements Serializable {
        public final String BET_RESTRICTION = "bet",
                DEPOSIT_RESTRICTION = "deposit",
                WITHDRAWAL_RESTRICTION = "withdraw";
        private String kind;
        private String reason;
        @SerializedName("oneTimeLimit")
        private RestrictionLimit oneTimeLimit;
        @SerializedName("totalLimit")
        private RestrictionLimit totalLimit;

        public String getKind() {
            return kind;
        }

        public String getReason() {
            return reason;
        }

        public RestrictionLimit getOneTimeLimit() {
            return oneTimeLimit;
        }

        public RestrictionLimit getTotalLimit() {
            return totalLimit;
        }
    }

    /**
     * Limit amount and currency id, both boxed so keys missing from the response stay null.
     */
    public class RestrictionLimit implements Serializable {
        private Double value;
        @SerializedName("currencyId")
        private Integer currency;

        public Integer getCurrency() {
            return currency;
        }

        public Double getValue() {
            return value;
        }
    }

    /**
     * Account flags read from the attributes key; all fields are primitives, so a missing key
     * reads as false or zero, except remoteIdentEnabled.
     */
    public static class Attributes implements Serializable, SessionInfo.Attributes {
        private boolean blocked;
        @SerializedName("protected")
        private boolean isProtected;
        private boolean liveBlocked;
        private boolean betBlocked;
        private boolean totoBlocked;
        private boolean payBlocked;
        private boolean mobileBlocked;
        private boolean phoneBlocked;
        /**
         * Stays true when the key is absent, because Gson creates the object through its
         * no-argument constructor, which runs this initializer.
         */
        private boolean remoteIdentEnabled = true;
        private boolean winClientBlocked;
        private boolean testClient;
        private boolean allowCopyCoupon;
        private boolean allowTranslation;
        private int betToBetDelay;
        private boolean liveDelay;
        private boolean sellBlocked;
        private boolean allowOneClickBet;

        @Override
        public boolean isBlocked() {
            return blocked;
        }

        @Override
        public boolean isLiveBlocked() {
            return liveBlocked;
        }

        @Override
        public boolean isBetBlocked() {
            return betBlocked;
        }

        @Override
        public boolean isTotoBlocked() {
            return totoBlocked;
        }

        @Override
        public boolean isPayBlocked() {
            return payBlocked;
        }

        @Override
        public boolean isSellBlocked() {
            return sellBlocked;
        }

        @Override
        public boolean isMobileBlocked() {
            return mobileBlocked;
        }

        @Override
        public boolean isPhoneBlocked() {
            return phoneBlocked;
        }

        @Override
        public boolean isWinClientBlocked() {
            return winClientBlocked;
        }

        @Override
        public boolean isProtected() {
            return isProtected;
        }

        @Override
        public boolean isTestClient() {
            return testClient;
        }

        @Override
        public boolean isAllowCopyCoupon() {
            return allowCopyCoupon;
        }

        @Override
        public boolean isAllowOneClickBet() {
            return allowOneClickBet;
        }

        @Override
        public boolean isLiveDelay() {
            return liveDelay;
        }

        @Override
        public int getBetToBetDelay() {
            // Scales the stored delay by 1000 in int arithmetic, so 3 becomes 3000.
            return betToBetDelay * 1000;
        }

        @Override
        public boolean isAllowTranslation() {
            return allowTranslation;
        }

        @Override
        public boolean hasRestrictions() {
            // True if any blocked, protected, test or live delay flag is set, or if copying
            // coupons, one-click bets or translation is not allowed. With every key missing it
            // returns true, since the allow flags then default to false. sellBlocked,
            // betToBetDelay and remoteIdentEnabled are not checked.
            return isBlocked()
                    || isLiveBlocked()
                    || isBetBlocked()
                    || isTotoBlocked()
                    || isPayBlocked()
                    || isMobileBlocked()
                    || isPhoneBlocked()
                    || isWinClientBlocked()
                    || isProtected()
                    || isTestClient()
                    || !isAllowCopyCoupon()
                    || !isAllowOneClickBet()
                    || !isAllowTranslation()
                    || isLiveDelay();
        }

        @Override
        public boolean isRemoteIdentEnabled() {
            return remoteIdentEnabled;
        }
    }
}
