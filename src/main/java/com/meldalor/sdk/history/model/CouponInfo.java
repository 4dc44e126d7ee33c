/*
 * A Gson-mapped model of a coupon and its bets. Its fields are protected so that
 * ExtendedCouponInfo's copy constructor can read them directly. The getters convert stored units:
 * sum and outcome are kept in hundredths, times in seconds, and currency is uppercased on read.
 * The bonus bet kind string is resolved through BonusBetType.getByJsonValue on every call.
 * Identity rests on marker alone, which is what equals and hashCode compare.
 */
package com.meldalor.sdk.history.model;

import com.meldalor.sdk.slip_info.model.BonusBetType;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.List;

/**
 * General information about coupon of a bet.
 * <p>
 * Available subclasses: {@link ExtendedCouponInfo}.
 */
public class CouponInfo {
    public static final String STATE_UNREGISTERED = "unregister";
    public static final String STATE_REGISTERED = "register";
    public static final String STATE_WON = "win";
    public static final String STATE_LOST = "lose";
    public static final String STATE_RETURNED = "return";
    public static final String STATE_CANCELLED = "cancel";
    public static final String STATE_SOLD = "sold";

    /**
     * Coupon state.
     *
     * @see CouponInfo
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface State {
    }

    public static final String KIND_SINGLE = "single";
    public static final String KIND_COMBO = "combo";
    public static final String KIND_SYSTEM = "system";

    /**
     * Type of coupon.
     *
     * @see CouponInfo
     */
    @Retention(RetentionPolicy.CLASS)
    public @interface Kind {
    }

    /**
     * This is the only field that equals and hashCode use.
     */
    @SerializedName("regId")
    protected String marker;

    protected String state;

    protected String kind;

    protected String currency;

    /**
     * Stored in hundredths; getSum divides by 100.
     */
    protected long sum;

    protected long regTime;

    protected Long calcTime;

    protected Long outcome;

    protected Integer system;

    @SerializedName("bonusBetId")
    protected String bonusBetId;

    @SerializedName("bonusBetKind")
    protected String bonusBetTypeValue;

    protected List<BetInfo> bets;

    public String getMarker() {
        return marker;
    }

    public String getState() {
        return state;
    }

    public String getKind() {
        return kind;
    }

    public String getCurrency() {
        // toUpperCase() without an argument uses the default locale, so results can vary with
        // device locale settings.
        return currency == null ? null : currency.toUpperCase();
    }

    /**
     * Hundredths are turned into units, so 1234 gives 12.34.
     */
    public double getSum() {
        return sum / 100.;
    }

    public long getRegTimeMillis() {
        // regTime is a long, so the product is computed in long arithmetic.
        return regTime * 1000;
    }

    public Long getCalcTimeMillis() {
        return calcTime == null ? null : calcTime * 1000;
    }

    public Double getOutcome() {
        return outcome == null ? null : outcome / 100.;
    }

    public Integer getSystem() {
        return system;
    }

    public String getBonusBetId() {
        return bonusBetId;
    }

    public BonusBetType getBonusBetType() {
        // The raw JSON string is kept and looked up each time, so an unrecognised value only
        // matters when this getter is called.
        return BonusBetType.getByJsonValue(bonusBetTypeValue);
    }

    public List<BetInfo> getBets() {
        // Returns the live field list when it is present, so changes made to it alter this coupon.
        // A missing list yields Collections.emptyList(), which cannot be modified.
        return bets == null ? Collections.emptyList() : bets;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an ExtendedCouponInfo never equals a plain CouponInfo,
        // even when both have the same marker.
        if (o == null || getClass() != o.getClass()) return false;

        CouponInfo that = (CouponInfo) o;

        // Two coupons whose markers are both null count as equal.
        return marker != null ? marker.equals(that.marker) : that.marker == null;
    }

    @Override
    public int hashCode() {
        // This matches equals: null markers hash to 0, and equal markers give equal hashes.
        return marker != null ? marker.hashCode() : 0;
    }
}
