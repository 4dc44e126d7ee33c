/*
 * Declares the contract of an MVIKotlin store for an SMS code step. Intents carry code edits and
 * the back and resend clicks. An internal action starts a timer from a number of remaining
 * seconds. Labels are one-shot events for closing, navigation, error dialogs and back-button
 * toggling. State is the parcelable screen model.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize

import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal interface SmsCodeStore : Store<SmsCodeStore.Intent, SmsCodeStore.State, SmsCodeStore.Label> {

	sealed class Action {

		data class StartTimer(
			val remainingSeconds: Long,
		) : Action()
	}

	sealed class Intent {

		data class OnSmsCodeChanged(
			val smsCode: String,
		) : Intent()

		object BackClick : Intent()
		object ResendClick : Intent()
	}

	sealed class Label {

		object CloseScreen : Label()

		data class OpenActions(
			val paymentSummary: PaymentSummary,
			val transferMessage: String?,
		) : Label()

		data class OpenStatus(
			val statusParams: StatusParams,
		) : Label()

		data class ShowBehaviorErrorDialog(
			val behaviorError: BehaviorError,
		) : Label()

		data class SystemBackButtonEnableChanged(
			val isEnable: Boolean,
		) : Label()

		/**
		 * Carries the phone and the code just entered, so the next screen can continue with the
		 * same payment id and summary.
		 */
		data class OpenNewPassword(
			val paymentId: String,
			val phone: String,
			val smsCode: String,
			val paymentSummary: PaymentSummary,
		) : Label()

	}

	/**
	 * Parcelize lets the state be saved and restored with the screen, so every field must stay
	 * parcelable. The annotated Ints are resource ids, not display values.
	 */
	@Parcelize
	data class State(
		val loaderViewState: ProgressState,
		@DrawableRes val navIcon: Int,
		@StringRes val title: Int,
		@StringRes val smsInfo: Int,
		val phoneNumber: String,
		val smsCode: String,
		val smsTimer: Long,
	) : Parcelable
}
