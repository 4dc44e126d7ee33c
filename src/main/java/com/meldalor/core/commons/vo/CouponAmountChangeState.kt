/*
 * Holds formatted sums, an optional result colour and four flags, and writes them to an Android
 * Parcel by hand. writeToParcel and createFromParcel must use one field order: three serialized
 * values, then four ints.
 */
package com.meldalor.core.commons.vo

import android.os.Parcel
import android.os.Parcelable
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import java.io.Serializable

data class CouponAmountChangeState(
        val sumFromFormatted: IStringVO,
        val sumToFormatted: IStringVO?,
        val resultColor: IColorVO?,
        val isFinalResult: Boolean,
        val isBonusFreeBet: Boolean,
        val isBonusRiskFreeBet: Boolean,
        val isBonusAccount: Boolean
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Values are cast to Serializable, so each implementation must be Serializable or writing
     * throws ClassCastException; nulls pass the nullable casts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeSerializable(sumFromFormatted as Serializable)
        writeSerializable(sumToFormatted as Serializable?)
        writeSerializable(resultColor as Serializable?)
        // Flags go out as 1 or 0; the reader takes any nonzero int as true.
        writeInt(if (isFinalResult) 1 else 0)
        writeInt(if (isBonusFreeBet) 1 else 0)
        writeInt(if (isBonusRiskFreeBet) 1 else 0)
        writeInt(if (isBonusAccount) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponAmountChangeState> = Creator()
    }

    class Creator : Parcelable.Creator<CouponAmountChangeState> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            CouponAmountChangeState(
                    sumFromFormatted = readSerializable() as IStringVO,
                    sumToFormatted = readSerializable() as IStringVO?,
                    resultColor = readSerializable() as IColorVO?,
                    isFinalResult = readInt() != 0,
                    isBonusFreeBet = readInt() != 0,
                    isBonusRiskFreeBet = readInt() != 0,
                    isBonusAccount = readInt() != 0
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CouponAmountChangeState>(size)

    }
}
