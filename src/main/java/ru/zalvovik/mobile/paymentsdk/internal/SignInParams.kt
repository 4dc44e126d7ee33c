/*
 * Carries the payment id, phone and payment summary between screens as a Parcelable. writeToParcel
 * writes the two strings and then the summary's own fields inline, and the creator reads them back
 * in that order, so both methods must change together.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal data class SignInParams(
    val paymentId: String,
    val phone: String,
    val paymentSummary: PaymentSummary,
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentId)
        dest.writeString(phone)
        // The summary writes into the same parcel instead of as a nested parcelable, so the
        // summary creator reads it straight back.
        paymentSummary.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignInParams> = SignInParamsCreator()
    }

    internal class SignInParamsCreator : Parcelable.Creator<SignInParams> {

        /**
         * Both strings were written from non-null properties, so the non-null assertions hold for
         * parcels made by writeToParcel.
         */
        override fun createFromParcel(source: Parcel) = SignInParams(
            paymentId = source.readString()!!,
            phone = source.readString()!!,
            paymentSummary = PaymentSummary.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int): Array<out SignInParams?> = arrayOfNulls(size)
    }
}
