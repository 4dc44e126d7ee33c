/*
 * Declares the contract of the mobile wallet withdrawal store: the actions the screen sends in,
 * the state it exposes and the one-off labels it emits. State implements Parcelable by hand so it
 * can be saved and restored, which ties writeToParcel and createFromParcel to the same field
 * order.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable

import com.arkivanov.mvikotlin.core.store.Store

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import kotlinx.parcelize.parcelableCreator

internal interface MobileWithdrawalStore : Store<MobileWithdrawalStore.Action2, MobileWithdrawalStore.State, MobileWithdrawalStore.MobileWithdrawalLabel> {

    /**
     * Only OnMobileWalletChanged carries data, the edited wallet number text; every other action
     * is a plain object.
     */
    sealed class Action2 {

        object OnCloseClicked : Action2()
        object OnRetryClicked : Action2()
        object OnNextClicked : Action2()

        data class OnMobileWalletChanged(val changedText: String) : Action2()

        object OnBackClicked: Action2()
    }

    data class State(
        val navIcon: Int,
        val title: Int,
        val operatorDisplayName: String,
        val paymentInfo: PaymentInfoViewState,
        val hasAnnouncements: Boolean,
        val mobileWalletNumber: String,
        val mobileWalletNumberError: Int,
        val isNextButtonEnabled: Boolean,
        val isLoading: Boolean,
        val processingViewTitle: Int,
        val mainButtonText: Int
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * The order of writes defines the parcel layout, so adding or moving a field means
         * changing createFromParcel in the same way. paymentInfo is written inline through its own
         * writeToParcel rather than writeParcelable, so no class name precedes it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeInt(navIcon)
                writeInt(title)
                writeString(operatorDisplayName)
                paymentInfo.writeToParcel(out, flags)
                // Booleans are stored as 1 or 0; the reader treats any non-zero value as true.
                writeInt(if (hasAnnouncements) 1 else 0)
                writeString(mobileWalletNumber)
                writeInt(mobileWalletNumberError)
                writeInt(if (isNextButtonEnabled) 1 else 0)
                writeInt(if (isLoading) 1 else 0)
                writeInt(processingViewTitle)
                writeInt(mainButtonText)
            }
        }

        /**
         * Naming the companion CREATOR gives State the static CREATOR field that Android looks up
         * when unparcelling.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            /**
             * Reads fields in the write order. The !! on both strings cannot fail for parcels made
             * by writeToParcel, since it writes non-null strings. paymentInfo is rebuilt with its
             * parcelize creator, matching the inline write.
             */
            override fun createFromParcel(parcel: Parcel): State {
                return State(
                    navIcon = parcel.readInt(),
                    title = parcel.readInt(),
                    operatorDisplayName = parcel.readString()!!,
                    paymentInfo = parcelableCreator<PaymentInfoViewState>().createFromParcel(parcel),
                    hasAnnouncements = parcel.readInt() != 0,
                    mobileWalletNumber = parcel.readString()!!,
                    mobileWalletNumberError = parcel.readInt(),
                    isNextButtonEnabled = parcel.readInt() != 0,
                    isLoading = parcel.readInt() != 0,
                    processingViewTitle = parcel.readInt(),
                    mainButtonText = parcel.readInt()
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<State>(size)
        }
    }

    /**
     * One-off events for the screen, kept apart from State so they are not restored with it.
     */
    sealed class MobileWithdrawalLabel {

        data class OpenActions(
            val paymentSummary: PaymentSummary
        ) : MobileWithdrawalLabel()

        data class OpenAnnouncement(
            val announcement: String
        ) : MobileWithdrawalLabel()

        data class SystemBackButtonEnableChanged(val isEnable: Boolean) : MobileWithdrawalLabel()

        object OnCloseScreen : MobileWithdrawalLabel()
        object OnShowActions : MobileWithdrawalLabel()

        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : MobileWithdrawalLabel()
    }
}
