/*
 * Route types for the payment flow to open, each with hand-written Parcelable support. Three
 * variants wrap one pocket and hand their whole parcel body to Pocket's own writer and creator.
 * TransferC2c writes a recipient phone and an optional message as two strings. Within each
 * variant, writeToParcel and the CREATOR must handle the same fields in the same order, because
 * the parcel holds no field names.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable
import ru.zalvovik.mobile.paymentsdk.internal.feature.pockets.data.Pocket

internal sealed class PaymentRoute : Parcelable {

    data class SbpWhiteLabelRefill(
        val pocket: Pocket
    ) : PaymentRoute() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SbpWhiteLabelRefill> =
                SbpPocketCreator()

            private class SbpPocketCreator : Parcelable.Creator<SbpWhiteLabelRefill> {
                // The parcel body is exactly what Pocket.writeToParcel wrote, so Pocket's creator
                // can read it directly.
                override fun createFromParcel(parcel: Parcel) = SbpWhiteLabelRefill(
                    Pocket.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<SbpWhiteLabelRefill?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Zero means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // No marker for the subtype is written here; choosing the right CREATOR relies on the
            // class name being recorded by the caller, as Parcel.writeParcelable does.
            pocket.writeToParcel(out, flags)
        }
    }

    data class WhiteLabelWithdrawalC2c(
        val pocket: Pocket
    ) : PaymentRoute() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WhiteLabelWithdrawalC2c> =
                PocketCreator()

            private class PocketCreator : Parcelable.Creator<WhiteLabelWithdrawalC2c> {
                override fun createFromParcel(parcel: Parcel) = WhiteLabelWithdrawalC2c(
                    Pocket.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<WhiteLabelWithdrawalC2c?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            pocket.writeToParcel(out, flags)
        }
    }

    data class WithdrawB2c(
        val selectedPocket: Pocket
    ) : PaymentRoute() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<WithdrawB2c> =
                SelectedPocketCreator()

            private class SelectedPocketCreator : Parcelable.Creator<WithdrawB2c> {
                override fun createFromParcel(parcel: Parcel) = WithdrawB2c(
                    Pocket.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<WithdrawB2c?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            selectedPocket.writeToParcel(out, flags)
        }
    }

    data class TransferC2c(
        val recipientPhoneNumber: String,
        val recipientMessage: String?
    ) : PaymentRoute() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TransferC2c> =
                TransferC2cCreator()

            private class TransferC2cCreator : Parcelable.Creator<TransferC2c> {
                // The phone is read with !!, so a null string in its slot throws. The message may
                // legitimately be null.
                override fun createFromParcel(parcel: Parcel) = TransferC2c(
                    parcel.readString()!!,
                    parcel.readString()
                )

                override fun newArray(size: Int): Array<TransferC2c?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Phone then message, matching the read order in TransferC2cCreator.
            out.writeString(recipientPhoneNumber)
            out.writeString(recipientMessage)
        }
    }
}
