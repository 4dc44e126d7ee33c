/*
 * Holds an immutable set of one-click betting preferences and rules for accepting quote and
 * hand/total changes, built from defaults, from another instance or from remote common settings.
 * Instances come only from getDefault or Builder.build, both of which go through the private
 * constructor, which replaces a null change type with UP. The remote Builder constructor copies
 * the defaults first. It then asks FlexOptionsHelper.Deserializer for the change type and the
 * hand/total flag from the flex-options string, and overrides a field only when its remote value
 * is non-null. equals and hashCode cover the same four fields.
 */
package com.meldalor.sdk.bet;

import com.meldalor.core.util.GeneralUtils;
import com.meldalor.sdk.auth.response.UserSettingsInfo;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BetChangeSettings implements Serializable {

    /**
     * Change-acceptance mode; jsonValue is the wire token and description a display label.
     * FlexOptionsHelper turns ALL into both leading flags on, UP into only the second flag on, and
     * NONE into both off.
     */
    public enum ApplyChangesType {

        NONE("no", "No"),
        UP("up", "Up"),
        ALL("any", "All");

        private final String jsonValue;
        private final String description;

        ApplyChangesType(String jsonValue, String description) {
            this.jsonValue = jsonValue;
            this.description = description;
        }

        public String getJsonValue() {
            return jsonValue;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Returns a fresh instance on each call: fast bet off, stake 150, hand/total changes off, mode
     * UP. The no-arg Builder and the remote Builder both start from these values.
     */
    public static BetChangeSettings getDefault() {
        return new BetChangeSettings(false, 150, false, ApplyChangesType.UP);
    }

    /**
     * Gson reads and writes these two fields under the names fastBet and fastBetSum; the other two
     * fields keep their own names.
     */
    @SerializedName(value = "fastBet")
    private final boolean fastBetEnabled;

    @SerializedName(value = "fastBetSum")
    private final double fastBetStake;

    private final boolean applyHandTotalChanges;

    private final ApplyChangesType applyChangesType;

    private BetChangeSettings(boolean fastBetEnabled, double fastBetStake, boolean applyHandTotalChanges, ApplyChangesType applyChangesTypeTo) {
        this.fastBetEnabled = fastBetEnabled;
        this.fastBetStake = fastBetStake;
        this.applyHandTotalChanges = applyHandTotalChanges;
        // A null mode falls back to UP, so getApplyChangesType never returns null; for example new
        // Builder().applyChangesType(null).build() yields UP. getDefault passes UP itself, so this
        // fallback does not recurse.
        this.applyChangesType = applyChangesTypeTo == null ? getDefault().applyChangesType : applyChangesTypeTo;
    }

    public boolean isFastBetEnabled() {
        return fastBetEnabled;
    }

    public double getFastBetStake() {
        return fastBetStake;
    }

    public boolean isApplyHandTotalChanges() {
        return applyHandTotalChanges;
    }

    public ApplyChangesType getApplyChangesType() {
        return applyChangesType;
    }

    /**
     * Compares all four fields one by one, the same set that hashCode combines.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof BetChangeSettings)) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        BetChangeSettings other = (BetChangeSettings) obj;
        if (fastBetEnabled != other.fastBetEnabled) {
            return false;
        }
        if (fastBetStake != other.fastBetStake) {
            return false;
        }
        if (applyHandTotalChanges != other.applyHandTotalChanges) {
            return false;
        }
        if (applyChangesType != other.applyChangesType) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return GeneralUtils.hash(fastBetEnabled, fastBetStake, applyHandTotalChanges, applyChangesType);
    }

    /**
     * Mutable holder for the four fields; nothing is checked until build, where a null mode
     * becomes UP.
     */
    public static class Builder {

        private boolean fastBetEnabled;
        private double fastBetStake;
        private boolean applyHandTotalChanges;
        private ApplyChangesType applyChangesType;

        public Builder() {
            this(getDefault());
        }

        public Builder(BetChangeSettings betChangeSettings) {
            this.fastBetEnabled = betChangeSettings.fastBetEnabled;
            this.fastBetStake = betChangeSettings.fastBetStake;
            this.applyHandTotalChanges = betChangeSettings.applyHandTotalChanges;
            this.applyChangesType = betChangeSettings.applyChangesType;
        }

        /**
         * Seeds from the defaults, then overlays the remote values that are present. For flex
         * options "-+-" and a null one-click flag, the mode becomes UP, hand/total becomes false,
         * and fast bet keeps its default of false.
         */
        public Builder(UserSettingsInfo.CommonSettings commonSettings) {
            this();
            FlexOptionsHelper.Deserializer deserializer = new FlexOptionsHelper.Deserializer(commonSettings.getFlexOptions());
            ApplyChangesType remoteType = deserializer.getApplyChangesType();
            Boolean applyHandTotalChanges = deserializer.getApplyHandTotalChanges();
            Boolean fastBetEnabled = commonSettings.isOneClickBet();
            Double fastBetStake = commonSettings.getOneClickBetSum();
            // A null means the remote side sent nothing for that field, so the default copied by
            // this() is kept.
            if (remoteType != null) {
                this.applyChangesType = remoteType;
            }
            if (applyHandTotalChanges != null) {
                this.applyHandTotalChanges = applyHandTotalChanges;
            }
            if (fastBetEnabled != null) {
                this.fastBetEnabled = fastBetEnabled;
            }
            if (fastBetStake != null) {
                this.fastBetStake = fastBetStake;
            }
        }

        public Builder fastBetStake(double fastBetStake) {
            this.fastBetStake = fastBetStake;
            return this;
        }

        public Builder fastBetEnabled(boolean fastBetEnabled) {
            this.fastBetEnabled = fastBetEnabled;
            return this;
        }

        public Builder applyHandTotalChanges(boolean applyHandTotalChanges) {
            this.applyHandTotalChanges = applyHandTotalChanges;
            return this;
        }

        public Builder applyChangesType(ApplyChangesType applyChangesType) {
            this.applyChangesType = applyChangesType;
            return this;
        }

        public BetChangeSettings build() {
            return new BetChangeSettings(fastBetEnabled, fastBetStake, applyHandTotalChanges, applyChangesType);
        }
    }

}
