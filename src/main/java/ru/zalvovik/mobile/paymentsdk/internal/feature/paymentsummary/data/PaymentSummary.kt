package ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import kotlinx.serialization.Serializable
import ru.zalvovik.mobile.paymentsdk.internal.BigDecimalSerializer

/**
 * The payment as the server describes it: direction, screen style, merchant, money and the
 * optional pocket, account and phone it is bound to, and the wallet balance when the server
 * sends one.
 */
@Serializable
internal data class PaymentSummary(
    val paymentMethod: PaymentMethodResponse,
    val viewStyle: ViewStyle,
    val merchantType: MerchantType = MerchantType.UNKNOWN,
    val merchantId: String = "",
    val merchantName: String = "",
    val channel: String = "",
    @Serializable(with = BigDecimalSerializer::class)
    val amount: BigDecimal = BigDecimal.ZERO,
    @Serializable(with = BigDecimalSerializer::class)
    val commission: BigDecimal? = null,
    @Serializable(with = BigDecimalSerializer::class)
    val fee: BigDecimal? = null,
    @Serializable(with = BigDecimalSerializer::class)
    val amountWithFee: BigDecimal? = null,
    val phone: String? = null,
    val pocketId: String? = null,
    val accountId: String? = null,
    val bankId: String? = null,
    val expiresAt: Long = 0L,
    val cardHolderRequired: Boolean = false,
    val footerLayout: FooterLayout? = null,
    @Serializable(with = BigDecimalSerializer::class)
    val balance: BigDecimal? = null,
) : Parcelable {

    /** The kind of payment instrument a legal text is shown for. */
    enum class PaymentMethod { CARD, SBP }

    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in CREATOR field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentMethod.name)
        parcel.writeString(viewStyle.name)
        parcel.writeString(merchantType.name)
        parcel.writeString(merchantId)
        parcel.writeString(merchantName)
        parcel.writeString(channel)
        parcel.writeSerializable(amount)
        parcel.writeSerializable(commission)
        parcel.writeSerializable(fee)
        parcel.writeSerializable(amountWithFee)
        parcel.writeString(phone)
        parcel.writeString(pocketId)
        parcel.writeString(accountId)
        parcel.writeString(bankId)
        parcel.writeLong(expiresAt)
        parcel.writeInt(if (cardHolderRequired) 1 else 0)
        if (footerLayout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            footerLayout.writeToParcel(parcel, flags)
        }
        parcel.writeSerializable(balance)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentSummary> = object : Parcelable.Creator<PaymentSummary> {
            override fun createFromParcel(parcel: Parcel): PaymentSummary = PaymentSummary(
                paymentMethod = PaymentMethodResponse.valueOf(parcel.readString()!!),
                viewStyle = ViewStyle.valueOf(parcel.readString()!!),
                merchantType = MerchantType.valueOf(parcel.readString()!!),
                merchantId = parcel.readString().orEmpty(),
                merchantName = parcel.readString().orEmpty(),
                channel = parcel.readString().orEmpty(),
                amount = parcel.readSerializable() as BigDecimal,
                commission = parcel.readSerializable() as BigDecimal?,
                fee = parcel.readSerializable() as BigDecimal?,
                amountWithFee = parcel.readSerializable() as BigDecimal?,
                phone = parcel.readString(),
                pocketId = parcel.readString(),
                accountId = parcel.readString(),
                bankId = parcel.readString(),
                expiresAt = parcel.readLong(),
                cardHolderRequired = parcel.readInt() != 0,
                footerLayout = if (parcel.readInt() != 0) FooterLayout.CREATOR.createFromParcel(parcel) else null,
                balance = parcel.readSerializable() as BigDecimal?,
            )

            override fun newArray(size: Int): Array<PaymentSummary?> = arrayOfNulls(size)
        }
    }
}
