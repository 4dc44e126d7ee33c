/*
 * Declares the MVIKotlin store contract for a status-style screen: intents the screen sends
 * (confirm, back, retry), a startup action, a parcelable State that fully describes what is shown,
 * and labels for one-off effects such as leaving the SDK or opening another screen. The stateless
 * intents, the action and two of the labels expose one shared companion instance to reuse instead
 * of allocating. State is written and read by hand, so reader and writer must list fields in the
 * same order.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.arkivanov.mvikotlin.core.store.Store
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary
import kotlinx.parcelize.parcelableCreator

internal interface SummaryStore : Store<SummaryStore.Intent2, SummaryStore.State, SummaryStore.Label> {

    sealed class Intent2 {

        class Confirm : Intent2() {

            companion object {

                val instance = Confirm()
            }
        }

        class Back : Intent2() {

            companion object {

                val instance = Back()
            }
        }

        class Retry : Intent2() {

            companion object {

                val instance = Retry()
            }
        }
    }

    sealed class Action2 {

        class Start : Action2() {

            companion object {

                val instance = Start()
            }
        }
    }

    data class State(
        @DrawableRes val icon: Int,
        val title: TextSource,
        val message1: TextSource,
        val message2: TextSource,
        val sbpPaymentDetails: SbpPaymentDetailsState?,
        @StringRes val mainButtonText: Int,
        val mainButtonAction: SdkAction,
        val secondaryButtonState: StatusButtonState?,
        val tertiaryButtonState: StatusButtonState?,
        val showSbpIcon: Boolean
    ) : Parcelable {

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {

                // Mirrors writeToParcel field by field: icon int, three parcelables, a presence
                // flag plus SBP details, button text int, action parcelable, two flag-plus-button
                // pairs, then the SBP icon flag. Optional fields were written with their own
                // writeToParcel, without a class name, so they are rebuilt through the concrete
                // type's creator rather than readParcelable.
                override fun createFromParcel(parcel: Parcel): State = State(
                    icon = parcel.readInt(),
                    title = parcel.readParcelable(State::class.java.classLoader)!!,
                    message1 = parcel.readParcelable(State::class.java.classLoader)!!,
                    message2 = parcel.readParcelable(State::class.java.classLoader)!!,
                    sbpPaymentDetails = if (parcel.readInt() == 0) null else parcelableCreator<SbpPaymentDetailsState>().createFromParcel(
                        parcel
                    ),
                    mainButtonText = parcel.readInt(),
                    mainButtonAction = parcel.readParcelable(State::class.java.classLoader)!!,
                    secondaryButtonState = if (parcel.readInt() == 0) null else parcelableCreator<StatusButtonState>().createFromParcel(
                        parcel
                    ),
                    tertiaryButtonState = if (parcel.readInt() != 0) parcelableCreator<StatusButtonState>().createFromParcel(parcel) else null,
                    showSbpIcon = parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<State?> = arrayOfNulls(size)
            }
        }

        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeInt(icon)
            // writeParcelable records the class name before the fields, which is what lets
            // readParcelable with this class loader rebuild the concrete TextSource type.
            writeParcelable(title, flags)
            writeParcelable(message1, flags)
            writeParcelable(message2, flags)
            // Optional value encoded as a presence int followed by the fields: for example null
            // writes just 0, so the reader sees 0 and consumes nothing more for this field.
            if (sbpPaymentDetails != null) {
                writeInt(1)
                sbpPaymentDetails.writeToParcel(out, flags)
            } else writeInt(0)

            writeInt(mainButtonText)
            writeParcelable(mainButtonAction, flags)

            if (secondaryButtonState != null) {
                writeInt(1)
                secondaryButtonState.writeToParcel(out, flags)
            } else writeInt(0)

            if (tertiaryButtonState != null) {
                writeInt(1)
                tertiaryButtonState.writeToParcel(out, flags)
            } else writeInt(0)

            // Boolean stored as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (showSbpIcon) 1 else 0)
        }

        override fun describeContents(): Int = 0
    }

    sealed class Label {

        data class ExitSdk(val result: ZalvovikPaymentSdkContract.Result) : Label()

        data class ReplaceStatusScreen(val statusParams: StatusParams) : Label()

        data class OpenSignIn(
            val paymentId: String,
            val phone: String,
            val paymentSummary: PaymentSummary
        ) : Label()

        data class OpenLegalInfo(
            val legalInfoCaseParams: PaymentStatus
        ) : Label()

        data class OpenAlfaClick(
            val url: String
        ) : Label()

        class Close : Label() {

            companion object {

                val instance = Close()
            }
        }

        class Restart : Label() {

            companion object {

                val instance = Restart()
            }
        }

        class NoLabel : Label()
    }
}
