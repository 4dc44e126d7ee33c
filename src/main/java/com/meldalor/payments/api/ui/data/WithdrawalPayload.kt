/*
 * Holds an optional form and web view type for the withdrawal flow and parcels both in a fixed
 * order, form first.
 */
package com.meldalor.payments.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.form.impl.fon.sdklegacy.model.Form

data class WithdrawalPayload(
    val form: Form?,
    val webViewType: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable also records a null form, so readParcelable can return null for it.
        parcel.writeParcelable(form, flags)
        parcel.writeString(webViewType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WithdrawalPayload> = object : Parcelable.Creator<WithdrawalPayload> {
            override fun createFromParcel(parcel: Parcel): WithdrawalPayload {
                return WithdrawalPayload(
                    parcel.readParcelable(WithdrawalPayload::class.java.classLoader),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<WithdrawalPayload?> {
                return arrayOfNulls(size)
            }
        }
    }
}
