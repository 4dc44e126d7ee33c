package com.meldalor.payments.commons.network.dto

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.payments.commons.ext.composeValuesString

/**
 * Gson reads untyped JSON numbers into a map as Double, so the id is cast from Double. A missing
 * or non-numeric "id" throws.
 */
class BankItemDTO : HashMap<String, Any>(), Parcelable {
    val id: Int get() = (get("id") as Double).toInt()

    /**
        Serialize object item to string.
     */
    fun composeString(pattern: String, isDisplayedToUser: Boolean): String =
        composeValuesString(pattern, isDisplayedToUser)

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeMap(this)
    }

    class Creator : Parcelable.Creator<BankItemDTO> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Reads the entries written by writeToParcel, so the read and write order must stay
            // in step.
            BankItemDTO().also { readMap(it, BankItemDTO::class.java.classLoader) }
        }

        override fun newArray(size: Int) = arrayOfNulls<BankItemDTO>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BankItemDTO> = Creator()
    }
}
