/*
 * Holds a currency code, min and max limits kept as strings, a description and a button, filled by
 * Gson from the "currency", "description" and "button" keys or through the full constructor. The
 * class is marked deprecated. It moves between components as a Parcel, written and read in one
 * fixed order.
 */
package com.meldalor.form.impl.fon.sdklegacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Deprecated
public class LimitDTO implements Serializable, Parcelable {

    /**
     * The JSON key "currency" is stored as currencyCode.
     */
    @SerializedName("currency")
    private String currencyCode;
    private String min;
    private String max;
    @SerializedName("description")
    private String description;

    @SerializedName("button")
    private ButtonDTO currenciesButton;

    public LimitDTO() {

    }

    /**
     * Stores the arguments as given; min and max are plain strings, so there is no check that min
     * is less than or equal to max.
     */
    public LimitDTO(String currencyCode, String min, String max, String description, ButtonDTO currenciesButton) {
        this.currencyCode = currencyCode;
        this.min = min;
        this.max = max;
        this.description = description;
        this.currenciesButton = currenciesButton;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getMin() {
        return min;
    }

    public String getMax() {
        return max;
    }

    public String getDescription() {
        return description;
    }

    public ButtonDTO getCurrenciesButton() {
        return currenciesButton;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currencyCode);
        dest.writeString(this.min);
        dest.writeString(this.max);
        dest.writeString(this.description);
        // writeValue chooses an encoding from the button's runtime type. The constructor reads it
        // back with ButtonDTO's class loader and casts it, so the write and the read must change
        // together.
        dest.writeValue(this.currenciesButton);
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected LimitDTO(Parcel in) {
        this.currencyCode = in.readString();
        this.min = in.readString();
        this.max = in.readString();
        this.description = in.readString();
        this.currenciesButton = (ButtonDTO) in.readValue(ButtonDTO.class.getClassLoader());
    }

    public static final Creator<LimitDTO> CREATOR = new Creator<LimitDTO>() {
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
