/*
 * Carries a web page URL, the payment flow it came from and an optional deposit origin screen
 * through a Parcel, writing the enum values by name.
 */
package com.meldalor.payments.api.ui.data

import android.os.Parcel
import android.os.Parcelable

data class PaymentWebPagePayload(
    val url: String,
    val source: PaymentType,
    val depositFromScreen: PaymentPayload.DepositFromScreen?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(source.name)

        // A 0/1 flag comes before the screen name so that a null depositFromScreen survives the
        // round trip; createFromParcel reads the flag first.
        if (depositFromScreen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(depositFromScreen.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentWebPagePayload> = object : Parcelable.Creator<PaymentWebPagePayload> {
            override fun createFromParcel(parcel: Parcel): PaymentWebPagePayload {
                return PaymentWebPagePayload(
                    url = parcel.readString()!!,
                    source = PaymentType.valueOf(parcel.readString()!!),
                    depositFromScreen = if (parcel.readInt() == 0) {
                        null
                    } else {
                        PaymentPayload.DepositFromScreen.valueOf(parcel.readString()!!)
                    }
                )
            }

            override fun newArray(size: Int): Array<PaymentWebPagePayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
