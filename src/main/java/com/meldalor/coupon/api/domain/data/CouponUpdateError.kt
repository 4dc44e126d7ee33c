/*
 * Wraps an IErrorData so it can be carried in a Parcel, writing and reading it as one Serializable
 * value.
 */
package com.meldalor.coupon.api.domain.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.data.IErrorData
import java.io.Serializable

class CouponUpdateError(val errorData: IErrorData) : Parcelable {

    /**
     * Reads the single field in the same order that writeToParcel writes it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as IErrorData
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The cast requires the IErrorData instance to also be Serializable, otherwise a
        // ClassCastException is thrown.
        parcel.writeSerializable(errorData as Serializable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponUpdateError> = object : Parcelable.Creator<CouponUpdateError> {
            override fun createFromParcel(parcel: Parcel): CouponUpdateError {
                return CouponUpdateError(parcel)
            }

            override fun newArray(size: Int): Array<CouponUpdateError?> {
                return arrayOfNulls(size)
            }
        }
    }
}
