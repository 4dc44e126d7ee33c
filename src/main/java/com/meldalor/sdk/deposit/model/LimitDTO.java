/*
 * One currency's lower and upper limit, carried by Java serialization or an Android Parcel. Min
 * and max are boxed Doubles, so a missing bound stays null through both paths.
 */
package com.meldalor.sdk.deposit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldalor.core.currency.CurrencyFactory;
import com.meldalor.core.currency.ICurrency;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LimitDTO implements Serializable, Parcelable {

    @SerializedName("currency")
    private String currencyCode;
    private Double min;
    private Double max;

    public LimitDTO() {
    }

    public LimitDTO(String currencyCode, Double min, Double max) {
        this.currencyCode = currencyCode;
        this.min = min;
        this.max = max;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public ICurrency getCurrency() {
        // Resolves the currency through CurrencyFactory on each call; with no code set it returns
        // null without calling the factory.
        return currencyCode == null ? null : CurrencyFactory.getInstance(currencyCode);
    }

    public Double getMin() {
        return min;
    }

    public Double getMax() {
        return max;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currencyCode);
        // Unlike writeDouble, writeValue records a type tag, so a null bound survives the round
        // trip; the Parcel constructor must read back in this exact order: code, min, max.
        dest.writeValue(this.min);
        dest.writeValue(this.max);
    }

    protected LimitDTO(Parcel in) {
        this.currencyCode = in.readString();
        // readValue gives null for a bound written as null, which is why the result is cast to
        // Double rather than unboxed.
        this.min = (Double) in.readValue(Double.class.getClassLoader());
        this.max = (Double) in.readValue(Double.class.getClassLoader());
    }

    /**
     * Android rebuilds instances from a Parcel through this static field, which must be named
     * CREATOR.
     */
    public static final Parcelable.Creator<LimitDTO> CREATOR = new Parcelable.Creator<LimitDTO>() {
        @Override
        public LimitDTO createFromParcel(Parcel source) {
            return new LimitDTO(source);
        }

        @Override
        public LimitDTO[] newArray(int size) {
            return new LimitDTO[size];
        }
    };
}
