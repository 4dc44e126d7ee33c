/*
 * Holds a title and subtitle pair that can move through Android Parcels and Java serialization.
 * The Parcel constructor and writeToParcel must read and write the fields in the same order.
 * Equality compares both strings with GeneralUtils.equals.
 */
package com.meldalor.form.impl.fon.sdklegacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meldalor.form.impl.fon.sdklegacy.helper.GeneralUtils;

import java.io.Serializable;

public class SplitTitleDTO implements Serializable, Parcelable {
    private String title;
    private String subTitle;

    /**
     * Reads in the order writeToParcel writes: title first, then subTitle. If either side changed
     * order alone, the two values would come back swapped.
     */
    protected SplitTitleDTO(Parcel in) {
        title = in.readString();
        subTitle = in.readString();
    }

    public static final Creator<SplitTitleDTO> CREATOR = new Creator<SplitTitleDTO>() {
        @Override
        public SplitTitleDTO createFromParcel(Parcel in) {
            return new SplitTitleDTO(in);
        }

        @Override
        public SplitTitleDTO[] newArray(int size) {
            return new SplitTitleDTO[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SplitTitleDTO that = (SplitTitleDTO) o;
        return GeneralUtils.equals(title, that.title) &&
                GeneralUtils.equals(subTitle, that.subTitle);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields that equals compares, so hashCode stays consistent with equals.
        return GeneralUtils.hash(title ,subTitle);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the Parcel constructor.
        dest.writeString(title);
        dest.writeString(subTitle);
    }

}
