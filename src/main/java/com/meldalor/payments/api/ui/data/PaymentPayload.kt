/*
 * Describes which payment screen to open and carries the matching deposit or withdrawal data
 * through a Parcel. The factories set the type and ScreenKind together and fill only the payload
 * for that type. writeToParcel and CREATOR must keep the same field order: the type name, a
 * presence flag and the deposit data, a presence flag and the withdrawal data, then the screen
 * kind name.
 */
package com.meldalor.payments.api.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.navigation.api.screen.BaseScreenPayload

class PaymentPayload(
    val type: PaymentType,
    val depositPayload: DepositPayload?,
    val withdrawalPayload: WithdrawalPayload?,
    screenKind: ScreenKind,
) : BaseScreenPayload(screenKind) {
    companion object {
        fun deposit(
            depositPayload: DepositPayload? = null,
            fromScreen: DepositFromScreen
        ): PaymentPayload {
            // A supplied depositPayload is used as it is, and fromScreen is then ignored. Without
            // one, a DepositPayload holding only fromScreen is built, so the deposit payload is
            // never null here.
            return PaymentPayload(
                PaymentType.DEPOSIT,
                depositPayload
                    ?: DepositPayload(null, null, null, null, fromScreen),
                null,
                ScreenKind.DEPOSIT
            )
        }

        fun withdrawal(
            withdrawalPayload: WithdrawalPayload? = null
        ): PaymentPayload {
            return PaymentPayload(
                PaymentType.WITHDRAWAL,
                null,
                withdrawalPayload,
                ScreenKind.WITHDRAWAL
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentPayload> = object : Parcelable.Creator<PaymentPayload> {
            override fun createFromParcel(parcel: Parcel): PaymentPayload {
                return PaymentPayload(
                    PaymentType.valueOf(parcel.readString()!!),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        DepositPayload.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        WithdrawalPayload.CREATOR.createFromParcel(parcel)
                    },
                    ScreenKind.valueOf(parcel.readString()!!),
                )
            }

            override fun newArray(size: Int): Array<PaymentPayload?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        // The 0/1 flag written before each nested payload tells createFromParcel whether that
        // payload must be read.
        if (depositPayload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            depositPayload.writeToParcel(parcel, flags)
        }
        if (withdrawalPayload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            withdrawalPayload.writeToParcel(parcel, flags)
        }

        // This is read back last with ScreenKind.valueOf, so the name must match a ScreenKind
        // constant.
        parcel.writeString(screenName.name)
    }

    enum class DepositFromScreen {
        profil,
        history,
        sheet,
        my_bets,
        deep_link_deposit,
        broadcast,
        get_win,
        bonuses,
        header,
        withdrawal,
        ident,
        sign_up,
        unknown,
    }
}
