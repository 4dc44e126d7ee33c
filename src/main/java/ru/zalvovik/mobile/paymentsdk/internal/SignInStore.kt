/*
 * Declares the MVIKotlin store contract for a sign-in screen. The view sends SignInIntent values
 * and renders the State the store publishes. It reacts to SignInLabel values emitted as one-off
 * events such as navigation, dialogs or back-button toggling.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.paymentsummary.data.PaymentSummary

internal interface SignInStore :
    Store<SignInStore.SignInIntent, SignInStore.State, SignInStore.SignInLabel> {
    /**
     * Parcelable through Parcelize so the screen state can be saved and restored. Icon, title and
     * error text are kept as resource ids, with the error fields defaulting to cp_empty rather
     * than null.
     */
    @Parcelize
    data class State(
        val navIcon: Int = R.drawable.cp_ic_close,
        val title: Int = R.string.cp_sign_in,
        val phoneNumber: String = "",
        val password: String = "",
        val phoneNumberError: Int = R.string.cp_empty,
        val passwordError: Int = R.string.cp_empty,
        val isCaptchaVisible: Boolean = false,
        val captchaPath: String? = null,
        val captchaText: String? = null,
        val isLoading: Boolean = false,
    ): Parcelable

    sealed class SignInIntent {
        data class OnPasswordChanged(val password: String): SignInIntent()
        data class CaptchaTextChanged(val captchaText: String): SignInIntent()
        object CloseClicked: SignInIntent()
        object SignInClicked: SignInIntent()
        object SubmitClicked: SignInIntent()
        object BackClicked: SignInIntent()
        object CaptchaRefreshed: SignInIntent()
        object ForgotPasswordClicked: SignInIntent()
    }

    /**
     * Labels are consumed once by the host rather than kept in State, so opening password recovery
     * carries its payment id and summary with it.
     */
    sealed class SignInLabel {
        data class OpenPasswordRecovery(
            val paymentId: String,
            val paymentSummary: PaymentSummary
        ): SignInLabel()
        object SignInSucceeded : SignInLabel()
        data class OpenSplash(val splashCase: AuthResult) : SignInLabel()
        data class SystemBackButtonEnableChanged(val isEnable: Boolean) : SignInLabel()
        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : SignInLabel()
    }
}
