/*
 * Declares the sign-up screen store: the intents the UI sends, the parcelable state it renders,
 * and the one-off labels for navigation and dialogs. SignUpStoreImpl gets all its behaviour by
 * delegation to a store built from the factory's initial state, bootstrapper, executor provider
 * and reducer. The screen's logic therefore lives in those factory parts and not in this file.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import kotlinx.parcelize.Parcelize
import ru.zalvovik.mobile.paymentsdk.R
import ru.zalvovik.mobile.paymentsdk.internal.feature.smscode.data.SendMessageResponse

/**
 * Стор экрана регистрации.
 */
internal interface SignUpStore : Store<SignUpStore.SignUpIntent, SignUpStore.State, SignUpStore.SignUpLabel> {

    sealed class SignUpIntent {

        object OfferIntentTerms : SignUpIntent()
        object WithdrawalActionClosed : SignUpIntent()
        object OnCloseClicked : SignUpIntent()
        object OnBackClicked : SignUpIntent()

        /**
         * Carries the phone, password and email together, so whatever handles it gets the
         * submitted values from the intent itself.
         */
        data class OnSignUpClicked(
            val phoneNumber: String,
            val password: String,
            val email: String
        ) : SignUpIntent()

        data class OnEmailChanged(val email: String) : SignUpIntent()
        data class OnPasswordChanged(val password: String) : SignUpIntent()
        object OnTermsClicked : SignUpIntent()
        object OnContinueClicked : SignUpIntent()
    }

    /**
     * Parcelize lets the state be saved in a Bundle, so any field added here must be a parcelable
     * or primitive type. The error fields default to the cp_empty string, and the four
     * password-rule flags and the button flag start as false.
     */
    @Parcelize
    data class State(
        val navIcon: Int = R.drawable.cp_ic_close,
        val title: Int = R.string.cp_zalvovik_registration,
        val phoneNumber: String = "",
        val email: String = "",
        val password: String = "",
        val phoneNumberError: Int = R.string.cp_empty,
        val emailError: TextSource = TextSource.ResText(R.string.cp_empty),
        val passwordError: TextSource = TextSource.ResText(R.string.cp_empty),
        val minEightSymbolsChecked: Boolean = false,
        val oneLatinCapitalLetterChecked: Boolean = false,
        val oneSmallLatinLetterChecked: Boolean = false,
        val onDigitChecked: Boolean = false,
        val isProcessButtonEnabled: Boolean = false,
        val isProcessViewVisible: Boolean = false,
        val processingViewTitle: Int = R.string.cp_payment_processing_request
    ) : Parcelable


    /**
     * One-off events for the screen to act on, such as navigation, dialogs and back-button
     * control, and unlike State they are not held by the store.
     */
    sealed class SignUpLabel {
        data class OpenStatus(val statusParams: StatusParams) : SignUpLabel()
        data class ShowBehaviorErrorDialog(val behaviorError: BehaviorError) : SignUpLabel()
        data class OpenOfferConditions(val offerUrl: String) : SignUpLabel()
        object WithdrawalLabelEmpty : SignUpLabel()
        data class OpenSmsCode(
            val case: PaymentOperation,
            val phone:String,
            val sendMessageResponse: SendMessageResponse
        ) : SignUpLabel()
        object Dismissed : SignUpLabel()

        data class SystemBackButtonEnableChanged(val isEnable: Boolean) : SignUpLabel()
    }
}

/**
 * Every Store member comes by delegation from the store that storeFactory.create builds under the
 * name SignUpStore.
 */
internal class SignUpStoreImpl(signUpStoreFactory: SignUpStoreFactory) : SignUpStore,
    Store<SignUpStore.SignUpIntent, SignUpStore.State, SignUpStore.SignUpLabel> by signUpStoreFactory.storeFactory.create(
        name = "SignUpStore",
        initialState = signUpStoreFactory.initialState,
        bootstrapper = signUpStoreFactory.signUpBootstrapper,
        executorFactory = signUpStoreFactory.stateProvider,
        reducer = signUpStoreFactory.reducer
    )
