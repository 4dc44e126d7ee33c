/*
 * Gson-mapped implementation of SessionInfo. Fields are filled by JSON deserialization under their
 * SerializedName keys, by the setters, or by the constructor, which merges a previous SessionInfo
 * with a fresh AuthInfo. The session state flags are derived rather than stored: the result text
 * selects created or info, and a non-null deleted fsid means destroyed. fsid and clientId are
 * volatile, so a setter call on one thread is seen by readers on others. No other field has that
 * guarantee.
 */
package com.meldalor.sdk;

import com.meldalor.sdk.auth.response.AuthInfo;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

class SessionInfoImpl implements SessionInfo {
    ///<editor-fold desc="auth user fields">
    private String result;

    @SerializedName("deletedfsid")
    private String deletedFsid;

    @SerializedName("needFullPassportData")
    private boolean requiresPassportDataCompletion;

    private String lang;

    /**
     * volatile means that a reader on another thread sees the latest value written through setFsid
     * or setClientId.
     */
    private volatile String fsid;
    private volatile long clientId;

    private double saldo;

    @SerializedName("restrictions")
    private List<AuthInfo.UserRestriction> restrictions;

    @SerializedName("bonusActive")
    private boolean isBonusActive;

    @SerializedName("noDeposits")
    private boolean hasHadNoDeposits;

    @SerializedName("currency")
    private CurrencyInfo currencyInfo;

    private int limitGroup;
    private Integer scopeMarket;
    ///</editor-fold>

    ///<editor-fold desc="session info fields">
    @SerializedName("identLevel")
    private String identLevel;

    @SerializedName("mustChangePassword")
    private boolean mustChangePassword;

    @SerializedName("verificationStatus")
    private List<String> verificationStatus;

    private Long registrationTime;

    private boolean needAcceptRules;
    private String acceptRulesVersion;

    @SerializedName("lastLoginTime")
    // seconds since 1970
    private Long lastLoginTimeSeconds;

    private String lastLoginIP;
    private double bonusSaldo;

    /**
     * Stored as AuthInfo.Attributes but returned as SessionInfo.Attributes, and hasRestrictions
     * delegates to it.
     */
    private AuthInfo.Attributes attributes;

    @SerializedName("registration")
    private SessionInfo.ClientInfo clientInfo;
    ///</editor-fold>

    @Override
    public List<AuthInfo.UserRestriction> getRestrictions() {
        return restrictions;
    }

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
    public boolean isSessionCreated() {
        // Exact, case-sensitive match. A null or different result makes both this and
        // isSessionInfo return false.
        return "session created".equals(result);
    }

    @Override
    public boolean isSessionInfo() {
        return "session info".equals(result);
    }

    @Override
    public boolean isSessionDestroyed() {
        // Depends only on whether deletedfsid arrived, so it can be true together with either
        // result flag.
        return deletedFsid != null;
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
        // Never returns null. The constructor relies on this when it calls isEmpty on another
        // SessionInfo's list.
        return verificationStatus == null
            ? Collections.<String>emptyList()
            : verificationStatus;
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
        // Converts seconds to milliseconds, so 1500 becomes 1500000. Missing values stay null
        // instead of turning into 0.
        return lastLoginTimeSeconds == null ? null : lastLoginTimeSeconds * 1000;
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
        // Returns false when attributes are absent instead of throwing.
        return attributes != null && attributes.hasRestrictions();
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setFsid(String fsid) {
        this.fsid = fsid;
    }

    public void setDeletedFsid(String deletedFsid) {
        this.deletedFsid = deletedFsid;
    }

    public void setClientId(long clientId) {
        this.clientId = clientId;
    }

    public void setSaldo(double saldo) {
        this.saldo = saldo;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setCurrencyInfo(CurrencyInfo currencyInfo) {
        this.currencyInfo = currencyInfo;
    }

    public void setLimitGroup(int limitGroup) {
        this.limitGroup = limitGroup;
    }

    public void setAttributes(AuthInfo.Attributes attributes) {
        this.attributes = attributes;
    }

    public void setClientInfo(SessionInfo.ClientInfo clientInfo) {
        this.clientInfo = clientInfo;
    }


    /**
     * Merges the two sources in order: sessionInfo first, then authInfo on top. Fields that
     * neither source touches, such as result, deletedFsid, restrictions and bonusSaldo, keep their
     * defaults. As a result, a merged object reports neither created nor destroyed.
     */
    public SessionInfoImpl(SessionInfo sessionInfo, AuthInfo authInfo) {
        if (sessionInfo != null) {
            this.clientId = sessionInfo.getClientId();
            this.fsid = sessionInfo.getFsid();

            // An empty list is not copied, so the field stays null and the getter turns it back
            // into an empty list.
            if (!sessionInfo.getVerificationStatus().isEmpty()) {
                this.verificationStatus = sessionInfo.getVerificationStatus();
            }

            // Copied only when present, so a null never overwrites an earlier value.
            if (sessionInfo.getRegistrationTime() != null) {
                this.registrationTime = sessionInfo.getRegistrationTime();
            }

            // Copied unconditionally, including a false flag or a null version.
            this.needAcceptRules = sessionInfo.requiresRulesConfirmation();
            this.acceptRulesVersion = sessionInfo.rulesVersion();
        }

        if (authInfo != null) {
            // Keeps the fsid from sessionInfo when the auth response has none.
            if (authInfo.getFsid() != null) {
                this.fsid = authInfo.getFsid();
            }

            // Unlike fsid, these fields are overwritten even with null or zero values from
            // authInfo.
            this.attributes = authInfo.getAttributes();
            this.currencyInfo = authInfo.getCurrencyInfo();
            this.clientInfo = authInfo.getClientInfo();
            this.saldo = authInfo.getSaldo();
            this.limitGroup = authInfo.getLimitGroup();
            this.lang = authInfo.getLang();
        }
    }
}
