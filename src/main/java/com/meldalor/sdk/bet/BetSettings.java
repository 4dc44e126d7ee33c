/*
 * Gathers the user's bet preferences into an immutable value: change-acceptance settings, favorite
 * stake presets in percent and absolute form, coupon clearing and last-stake reuse. It is built
 * from server-side UserSettingsInfo or from defaults. create hands the change settings to
 * BetChangeSettings.Builder and keeps the raw remote flex-options string. getLocalFlexOptions
 * later passes that string to FlexOptionsHelper.Serializer to rebuild it with the local choices
 * merged in. The Builder copies an existing instance and lets callers change every field except
 * the remote flex options, so that string stays unchanged through edits.
 */
package com.meldalor.sdk.bet;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.auth.response.UserSettingsInfo;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

public class BetSettings {

    /**
     * How favorite stake presets are expressed; value is the integer code, which the server sends
     * as a string.
     */
    public enum FavoriteBetType {

        PERCENT(1),
        ABSOLUTE(2);

        private int value;

        FavoriteBetType(int value) {
            this.value = value;
        }

        /**
         * Parses the code and compares it with each constant's value. Null, a non-numeric string
         * or an unknown number all yield defaultValue: "1" gives PERCENT, "2" gives ABSOLUTE, and
         * "7" or "x" give the default.
         */
        public static FavoriteBetType from(String value, FavoriteBetType defaultValue) {
            if (value == null) {
                return defaultValue;
            }
            int intValue;
            try {
                intValue = Integer.valueOf(value);
            } catch (NumberFormatException ex) {
                return defaultValue;
            }
            for (FavoriteBetType favoriteBetType : values()) {
                if (favoriteBetType.value == intValue) {
                    return favoriteBetType;
                }
            }
            return defaultValue;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Assembles the settings from the server response. Missing common settings make every field
     * take a local default; missing system settings affect only the two coupon flags.
     */
    public static BetSettings create(UserSettingsInfo userSettingsInfo) {
        BetChangeSettings.Builder builder;
        FavoriteBetType favoriteBetType;
        List<BigDecimal> favoriteBetsSumPercent;
        List<BigDecimal> favoriteBetsSumAbsolute;
        String remoteFlexOptions;
        boolean clearCouponAfterBet;
        boolean useLastStakeAsDefault;

        UserSettingsInfo.CommonSettings commonSettings = userSettingsInfo.getCommonSettings();
        UserSettingsInfo.SystemSettings systemSettings = userSettingsInfo.getSystemSettings();
        // With no common settings, the type is PERCENT, both preset lists are empty immutable
        // lists, and there is no remote flex string to preserve.
        if (commonSettings == null) {
            builder = new BetChangeSettings.Builder();
            favoriteBetType = FavoriteBetType.PERCENT;
            favoriteBetsSumPercent = Collections.emptyList();
            favoriteBetsSumAbsolute = Collections.emptyList();
            remoteFlexOptions = null;
            clearCouponAfterBet = true;
            useLastStakeAsDefault = false;
        } else {
            builder = new BetChangeSettings.Builder(commonSettings);
            remoteFlexOptions = commonSettings.getFlexOptions();
            // A kind that is absent or cannot be parsed falls back to ABSOLUTE.
            favoriteBetType = commonSettings.getFavoriteBetsSumKind() != null
                    ? FavoriteBetType.from(commonSettings.getFavoriteBetsSumKind(), FavoriteBetType.ABSOLUTE)
                    : FavoriteBetType.ABSOLUTE;
            // The lists are stored exactly as the response getters return them, with no copy made
            // here.
            favoriteBetsSumPercent = commonSettings.getFavoriteBetsSumPercent();
            favoriteBetsSumAbsolute = commonSettings.getFavoriteBetsSumAbsolute();
            // With no system settings, coupons are cleared after a bet and the last stake is not
            // reused; otherwise each flag comes straight from the response.
            clearCouponAfterBet = systemSettings == null || systemSettings.getClearCouponAfterBet();
            useLastStakeAsDefault = systemSettings != null && systemSettings.getUseLastStakeAsDefault();
        }

        return new BetSettings(
                builder.build(),
                remoteFlexOptions,
                favoriteBetType,
                favoriteBetsSumPercent,
                favoriteBetsSumAbsolute,
                clearCouponAfterBet,
                useLastStakeAsDefault
        );
    }

    private final BetChangeSettings betChangeSettings;
    private final String remoteFlexOptions;
    private final FavoriteBetType favoriteBetType;
    private final List<BigDecimal> favoriteBetsSumPercent;
    private final List<BigDecimal> favoriteBetsSumAbsolute;
    private final boolean clearCouponAfterBet;
    private final boolean useLastStakeAsDefault;

    private BetSettings(
            BetChangeSettings betChangeSettings,
            String remoteFlexOptions,
            FavoriteBetType favoriteBetType,
            List<BigDecimal> favoriteBetsSumPercent,
            List<BigDecimal> favoriteBetsSumAbsolute,
            boolean clearCouponAfterBet,
            boolean useLastStakeAsDefault) {
        this.betChangeSettings = betChangeSettings;
        this.remoteFlexOptions = remoteFlexOptions;
        this.favoriteBetType = favoriteBetType;
        this.favoriteBetsSumPercent = favoriteBetsSumPercent;
        this.favoriteBetsSumAbsolute = favoriteBetsSumAbsolute;
        this.clearCouponAfterBet = clearCouponAfterBet;
        this.useLastStakeAsDefault = useLastStakeAsDefault;
    }

    public BetChangeSettings getBetChangeSettings() {
        return betChangeSettings;
    }

    /**
     * Rebuilt on every call from the current change settings and the stored remote string;
     * FlexOptionsHelper.Serializer defines the character layout.
     */
    public String getLocalFlexOptions() {
        return new FlexOptionsHelper.Serializer(this).generateLocalFlexOptions();
    }

    /**
     * Package-private so that FlexOptionsHelper.Serializer in this package can read the raw server
     * string, which has no public getter.
     */
    String getRemoteFlexOptions() {
        return remoteFlexOptions;
    }

    public FavoriteBetType getFavoriteBetType() {
        return favoriteBetType;
    }

    public List<BigDecimal> getFavoriteBetsSumPercent() {
        return favoriteBetsSumPercent;
    }

    public List<BigDecimal> getFavoriteBetsSumAbsolute() {
        return favoriteBetsSumAbsolute;
    }

    public boolean isClearCouponAfterBet() {
        return clearCouponAfterBet;
    }

    public boolean useLastStakeAsDefault() {
        return useLastStakeAsDefault;
    }

    /**
     * Compares all seven fields: the change settings and both lists through their own equals, the
     * remote string through GeneralUtils.equals, and the enum and flags by identity.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof BetSettings)) {
            return false;
        }
        BetSettings other = (BetSettings) obj;
        if (!betChangeSettings.equals(other.betChangeSettings)) {
            return false;
        }
        if (!GeneralUtils.equals(remoteFlexOptions, other.remoteFlexOptions)) {
            return false;
        }
        if (favoriteBetType != other.favoriteBetType) {
            return false;
        }
        if (clearCouponAfterBet != other.clearCouponAfterBet) {
            return false;
        }
        if (useLastStakeAsDefault != other.useLastStakeAsDefault) {
            return false;
        }
        if (!favoriteBetsSumPercent.equals(other.favoriteBetsSumPercent)) {
            return false;
        }
        if (!favoriteBetsSumAbsolute.equals(other.favoriteBetsSumAbsolute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, so equal settings produce equal hash
        // codes.
        return GeneralUtils.hash(betChangeSettings, remoteFlexOptions, favoriteBetType, favoriteBetsSumPercent, favoriteBetsSumAbsolute, useLastStakeAsDefault, clearCouponAfterBet);
    }

    /**
     * Defaults: UP-mode change settings, no remote flex options, ABSOLUTE presets with empty
     * lists, coupon clearing on and last-stake reuse off.
     */
    public static BetSettings getDefault() {
        return new BetSettings(
                BetChangeSettings.getDefault(),
                null,
                FavoriteBetType.ABSOLUTE,
                Collections.emptyList(),
                Collections.emptyList(),
                true,
                false
        );
    }

    /**
     * Can only start from an existing instance, and it has no setter for remoteFlexOptions. That
     * string is therefore carried over and still merged into the local flex string after edits.
     */
    public static class Builder {

        private BetChangeSettings betChangeSettings;
        private String remoteFlexOptions;
        private FavoriteBetType favoriteBetType;
        private List<BigDecimal> favoriteBetsSumPercent;
        private List<BigDecimal> favoriteBetsSumAbsolute;
        private boolean clearCouponAfterBet;
        private boolean useLastStakeAsDefault;

        /**
         * Copies the fields one by one; the lists and the change settings are the same objects as
         * in the source instance, not duplicates.
         */
        public Builder(BetSettings betSettings) {
            this.betChangeSettings = betSettings.betChangeSettings;
            this.remoteFlexOptions = betSettings.remoteFlexOptions;
            this.favoriteBetType = betSettings.favoriteBetType;
            this.favoriteBetsSumPercent = betSettings.favoriteBetsSumPercent;
            this.favoriteBetsSumAbsolute = betSettings.favoriteBetsSumAbsolute;
            this.clearCouponAfterBet = betSettings.clearCouponAfterBet;
            this.useLastStakeAsDefault = betSettings.useLastStakeAsDefault;
        }

        public Builder betChangeSettings(BetChangeSettings betChangeSettings) {
            this.betChangeSettings = betChangeSettings;
            return this;
        }

        public Builder favoriteBetType(FavoriteBetType favoriteBetType) {
            this.favoriteBetType = favoriteBetType;
            return this;
        }

        public Builder favoriteBetsSumPercent(List<BigDecimal> favoriteBetsSumPercent) {
            this.favoriteBetsSumPercent = favoriteBetsSumPercent;
            return this;
        }

        public Builder favoriteBetsSumAbsolute(List<BigDecimal> favoriteBetsSumAbsolute) {
            this.favoriteBetsSumAbsolute = favoriteBetsSumAbsolute;
            return this;
        }

        public Builder clearCouponAfterBet(boolean clearCouponAfterBet) {
            this.clearCouponAfterBet = clearCouponAfterBet;
            return this;
        }

        public Builder useLastStakeAsDefault(boolean useLastStakeAsDefault) {
            this.useLastStakeAsDefault = useLastStakeAsDefault;
            return this;
        }

        /**
         * Passes the current values straight to the private constructor; no field is checked or
         * given a default here.
         */
        public BetSettings build() {
            return new BetSettings(
                    betChangeSettings,
                    remoteFlexOptions,
                    favoriteBetType,
                    favoriteBetsSumPercent,
                    favoriteBetsSumAbsolute,
                    clearCouponAfterBet,
                    useLastStakeAsDefault
            );
        }
    }

}
