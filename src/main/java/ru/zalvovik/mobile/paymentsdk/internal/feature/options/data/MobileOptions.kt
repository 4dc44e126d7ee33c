/*
 * Holds the mobile payment options: whether the payment button is pinned, plus optional
 * fallback2web settings. Instances come from JSON through kotlinx.serialization, with the nested
 * object under the key fallback2web, or from a Parcel. writeToParcel and MobileOptionsCreator must
 * write and read the same fields in the same order.
 */
package ru.zalvovik.mobile.paymentsdk.internal.feature.options.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * @property isPaymentButtonPinned Закрепление платежной кнопки.
 * @property fallback2WebOptions Объект для работы fallback2web-сценария.
 */
@Serializable
internal class MobileOptions(
    public val isPaymentButtonPinned: Boolean = true,
    @SerialName("fallback2web")
    public val fallback2WebOptions: Fallback2WebOptions? = null
) : Parcelable {

    public override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are stored as ints, and the reader treats any nonzero value as true.
        out.writeInt(if (isPaymentButtonPinned) 1 else 0)
        // A 0/1 presence flag comes before the nested object so the reader knows whether to read
        // it; a pinned button with no fallback writes 1 then 0.
        if (fallback2WebOptions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            fallback2WebOptions.writeToParcel(out, flags)
        }
    }

    public override fun describeContents(): Int = 0

    internal companion object {

        fun createDefault() = MobileOptions(
            isPaymentButtonPinned = true,
            fallback2WebOptions = null
        )

        public object MobileOptionsCreator : Parcelable.Creator<MobileOptions> {
            override fun createFromParcel(parcel: Parcel) = MobileOptions(
                isPaymentButtonPinned = parcel.readInt() != 0,
                fallback2WebOptions = if (parcel.readInt() == 0) {
                    null
                } else {
                    // This resolves the nested type's CREATOR, which must read exactly what
                    // Fallback2WebOptions.writeToParcel wrote.
                    parcelableCreator<Fallback2WebOptions>().createFromParcel(parcel)
                },
            )

            override fun newArray(size: Int): Array<MobileOptions?> = arrayOfNulls(size)
        }

        /**
         * Exposed as a static field so the Android Parcelable machinery can find the creator.
         */
        @JvmField
        public val CREATOR = MobileOptionsCreator

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MobileOptions) return false
        if (isPaymentButtonPinned != other.isPaymentButtonPinned) return false
        if (fallback2WebOptions != other.fallback2WebOptions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = if (isPaymentButtonPinned) 1 else 0
        // Only the nested fallbackUrl feeds the hash; a pinned button with no fallback gives
        // 31*1+0 = 31.
        result = 31 * result + (fallback2WebOptions?.fallbackUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MobileOptions(isPaymentButtonPinned=$isPaymentButtonPinned, fallback2WebOptions=$fallback2WebOptions)"
    }
}
