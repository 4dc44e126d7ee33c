/*
 * Carries a payment operation, a phone number and an SMS send response between Android components
 * as a Parcelable, with equality over all three fields. Writing and reading must follow the same
 * order: the operation as a parcelable, then the phone string, then the response's own fields
 * written inline.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable

import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse

internal class SmsCodeParams(
    val case: PaymentOperation,
    val phone: String,
    val sendMessageResponse: SendMessageResponse,
) : Parcelable {

    override fun hashCode(): Int {
        var result = case.hashCode()
        result = 31 * result + phone.hashCode()
        // Folds in only the response's remainingSeconds, not the whole response that equals
        // compares.
        result = 31 * result + sendMessageResponse.remainingSeconds.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(case, flags)
        out.writeString(phone)
        // The response writes itself directly into this parcel instead of as a nested parcelable,
        // so createFromParcel reads it back through SendMessageResponse.CREATOR at the same
        // position.
        sendMessageResponse.writeToParcel(out, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmsCodeParams) return false

        if (case != other.case) return false
        if (phone != other.phone) return false
        if (sendMessageResponse != other.sendMessageResponse) return false

        return true
    }

    override fun toString(): String {
        return StringBuilder()
            .append("SmsCodeParams(")
            .append("case=").append(case)
            .append(", phone=").append(phone)
            .append(", sendMessageResponse=").append(sendMessageResponse)
            .append(')')
            .toString()
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<SmsCodeParams> {
        override fun createFromParcel(parcel: Parcel): SmsCodeParams {
            // A null operation or phone in the parcel throws here through !!. This class's loader
            // resolves the concrete operation type.
            return SmsCodeParams(
                parcel.readParcelable(SmsCodeParams::class.java.classLoader)!!,
                parcel.readString()!!,
                SendMessageResponse.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<SmsCodeParams?> {
            return arrayOfNulls(size)
        }
    }
}
