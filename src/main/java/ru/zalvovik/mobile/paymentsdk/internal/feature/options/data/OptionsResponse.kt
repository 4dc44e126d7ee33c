/*
 * Holds the SDK integration options decoded with kotlinx.serialization and lets Android pass them
 * between components by writing them into a Parcel by hand. writeToParcel writes each field in
 * declaration order, and ParcelCreator reads them back in exactly that order, so the two must
 * change together. A field added to one side only shifts every later read. Nullable nested objects
 * and the nullable Boolean are preceded by an int flag, 0 for null and 1 for present. The non-null
 * nested options are written by their own writers and read by their own CREATORs.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.options.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * Integration options of the payment SDK.
 */
@Serializable
internal data class OptionsResponse(
    val merchantSites: List<String>? = null,
    val checkExpirationDate: Boolean? = null,
    val groupIB: GroupIbResponse? = null,
    val dradadex: DradadexResponse? = null,
    val isMasterpassEnabled : Boolean = false,
    val maxSenderMessageLength : Int = 140,
    val maxPaymentPurposeLength : Int = 66,
    val accountMasksWithoutPaymentPurpose : List<String>? = null,
    val paymentActions: PaymentActions = PaymentActions.createDefault(),
    val sberPay: SberPay = SberPay.createDefault(),
    val mobileOptions: MobileOptions = MobileOptions.createDefault(),
    val baseImageUrl: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeStringList(merchantSites)
        // A nullable Boolean takes up to two ints: null writes 0, false writes 1 then 0, and true
        // writes 1 then 1, so all three states read back distinctly.
        if(checkExpirationDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (checkExpirationDate) 1 else 0)
        }
        if(groupIB == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            groupIB.writeToParcel(out, flags)
        }
        if(dradadex == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dradadex.writeToParcel(out, flags)
        }
        out.writeInt(if (isMasterpassEnabled) 1 else 0)
        out.writeInt(maxSenderMessageLength)
        out.writeInt(maxPaymentPurposeLength)
        out.writeStringList(accountMasksWithoutPaymentPurpose)
        // These three nested values are non-null, so no presence flag is written before them.
        // Their own writeToParcel output sits inline here and must be read by their CREATORs in
        // this same sequence.
        paymentActions.writeToParcel(out, flags)
        sberPay.writeToParcel(out, flags)
        mobileOptions.writeToParcel(out,flags)
        out.writeString(baseImageUrl)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OptionsResponse> = ParcelCreator()
    }

    private class ParcelCreator: Parcelable.Creator<OptionsResponse>{
        override fun createFromParcel(parcel: Parcel): OptionsResponse {
            val merchantSites = parcel.createStringArrayList()
            // The second readInt runs only when the presence flag is nonzero, matching the writer,
            // which writes no value after a 0 flag.
            val checkExpirationDate: Boolean? = if(parcel.readInt() == 0) null else parcel.readInt() != 0
            val groupIB = if(parcel.readInt() == 0) null else parcelableCreator<GroupIbResponse>().createFromParcel(parcel)
            val dradadex = if(parcel.readInt() == 0) null else parcelableCreator<DradadexResponse>().createFromParcel(parcel)
            val isMasterpassEnabled = parcel.readInt() != 0
            val maxSenderMessageLength  = parcel.readInt()
            val maxPaymentPurposeLength = parcel.readInt()
            val accountMasksWithoutPaymentPurpose = parcel.createStringArrayList()
            val paymentActions = PaymentActions.CREATOR.createFromParcel(parcel)
            val sberPay = SberPay.CREATOR.createFromParcel(parcel)
            val mobileOptions = MobileOptions.CREATOR.createFromParcel(parcel)
            val baseImageUrl = parcel.readString()
            return OptionsResponse(
                merchantSites,
                checkExpirationDate,
                groupIB,
                dradadex,
                isMasterpassEnabled,
                maxSenderMessageLength,
                maxPaymentPurposeLength,
                accountMasksWithoutPaymentPurpose,
                paymentActions,
                sberPay,
                mobileOptions,
                baseImageUrl
            )
        }

        override fun newArray(size: Int): Array<OptionsResponse?> = arrayOfNulls(size)
    }

}
