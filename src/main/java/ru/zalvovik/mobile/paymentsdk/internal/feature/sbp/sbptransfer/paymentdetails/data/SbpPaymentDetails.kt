/*
 * Holds the amounts and recipient details of an SBP transfer as one value that can travel either
 * as kotlinx serialization data or inside an Android Parcel. Every field is nullable, so any part
 * of the details may be absent. The two BigDecimal amounts go through BigDecimalSerializer when
 * serialized and through Java serialization when parceled, while the three strings are written as
 * plain parcel strings. writeToParcel and the creator's createFromParcel must handle the fields in
 * the same fixed order.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.sbp.sbptransfer.paymentdetails.data

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Serializable
import ru.zalvovik.mobile.paymentsdk.internal.BigDecimalSerializer

/**
 * The nullable BigDecimal amounts need the custom BigDecimalSerializer given on each field,
 * because kotlinx serialization has no built-in serializer for BigDecimal.
 */
@Serializable
internal class SbpPaymentDetails(
    @Serializable(with = BigDecimalSerializer::class)
    val amount: BigDecimal?,
    @Serializable(with = BigDecimalSerializer::class)
    val customerFeesAmount: BigDecimal?,
    val sbpAccountNumber: String?,
    val pam: String?,
    val externalBankName: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Two instances are equal only when all five fields match. BigDecimal equality also compares
     * scale, so amounts of 1.0 and 1.00 make the objects unequal.
     */
    override fun equals(Other: Any?): Boolean {
        if (this === Other) return true
        if (Other !is SbpPaymentDetails) return false
        if (amount != Other.amount) return false
        if (customerFeesAmount != Other.customerFeesAmount) return false
        if (sbpAccountNumber != Other.sbpAccountNumber) return false
        if (pam != Other.pam) return false
        if (externalBankName != Other.externalBankName) return false
        return true
    }

    /**
     * Folds the five hashes with multiplier 31 and counts null as 0. For example, with only pam
     * set to a string whose hash is 5, the steps give 0, 0, 0, 5, then 5*31 + 0 = 155.
     */
    override fun hashCode(): Int {
        var result = amount?.hashCode() ?: 0
        result = result * 31 + (customerFeesAmount?.hashCode() ?: 0)
        result = result * 31 + (sbpAccountNumber?.hashCode() ?: 0)
        result = result * 31 + (pam?.hashCode() ?: 0)
        result = result * 31 + (externalBankName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SbpPaymentDetails(amount=$amount, customerFeesAmount=$customerFeesAmount, " +
            "sbpAccountNumber=$sbpAccountNumber, pam=$pam, externalBankName=$externalBankName)"
    }

    /**
     * The write order here must match the reads in createFromParcel, because a parcel is read back
     * by position and any mismatch would put values into the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(amount)
        out.writeSerializable(customerFeesAmount)
        out.writeString(sbpAccountNumber)
        out.writeString(pam)
        out.writeString(externalBankName)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SbpPaymentDetails> = SbpPaymentDetailsCreator()

        private class SbpPaymentDetailsCreator : Parcelable.Creator<SbpPaymentDetails> {
            // Reads the fields in write order. The casts accept null, so an absent amount comes
            // back as null.
            override fun createFromParcel(parcel: Parcel) = SbpPaymentDetails(
                amount = parcel.readSerializable() as BigDecimal?,
                customerFeesAmount = parcel.readSerializable() as BigDecimal?,
                sbpAccountNumber = parcel.readString(),
                pam = parcel.readString(),
                externalBankName = parcel.readString()
            )

            override fun newArray(size: Int): Array<SbpPaymentDetails?> = arrayOfNulls(size)
        }
    }
}
