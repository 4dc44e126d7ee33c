package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import ru.zalvovik.mobile.paymentsdk.R

internal class SignUpViewImpl(
    binding: () -> SignUpBinding,
    loggerFactory: LoggerFactory
) : BaseMviView2<SignUpBinding, SignUpStore.State,
        SignUpStore.SignUpIntent>(binding), PaymentSummaryView {

    private val logger = loggerFactory.createLogger("SignUpViewImpl")

    /**
     * Wiring happens once at construction; bindView only pushes state and never re-registers
     * listeners.
     */
    init {
        with(binding()) {
            appbarInclude.appbar.setupRegistrationToolbar(
                onBackClick = { dispatch(SignUpStore.SignUpIntent.OnBackClicked) },
                onBackPressed = { dispatch(SignUpStore.SignUpIntent.OnBackPressed) })

            buttonInclude.button.apply {
                setText(R.string.cp_sign_up)
                setOnClickListener { onSubmitClicked(binding, it) }
            }

            // The phone field is display-only; its value comes from the state through setPhoneText
            // and is never typed by the user.
            phoneNumber.apply {
                bindMask(InputMask.PHONE_MASK)
                isEnabled = false
            }

            email.apply {
                addTextListener { dispatch(SignUpStore.SignUpIntent.OnEmailChanged(it)) }
                onFocusLost { dispatch(SignUpStore.SignUpIntent.OnTermsClicked) }
            }

            password.apply {
                addTextListener { dispatch(SignUpStore.SignUpIntent.OnPasswordChanged(it)) }
                onFocusLost { dispatch(SignUpStore.SignUpIntent.OnOfferConditionsClicked) }
                addInputFilter()
            }

            // If building the offer text with clickable placeholders throws, the block is hidden
            // and the error is logged rather than crashing the screen.
            runCatching {
                signUpInfo.setTextWithResourcePlaceholders(
                    R.string.cp_sign_up_info,
                    R.string.cp_offer_conditions,
                    listOf(R.string.cp_offer_conditions),
                    clickAction = { dispatch(SignUpStore.SignUpIntent.OnRetryClicked) }
                )
            }.onFailure {
                signUpInfo.visibility = View.GONE
                logger.log(it, OfferTextErrorMessage)
            }.onSuccess {
                signUpInfo.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The phone is sent with the mask stripped, while email and password go as typed.
     */
    private fun onSubmitClicked(binding: () -> SignUpBinding, it: View) {
        with(binding()) {
            dispatch(
                SignUpStore.SignUpIntent.OnSignUpClicked(
                    phone = phoneNumber.text.toString().extractMaskedValue(InputMask.PHONE_MASK),
                    password = password.text.toString(),
                    email = email.text.toString()
                )
            )
        }
    }

    override fun bindView(view: SignUpBinding, model: SignUpStore.State) {

        with(view.appbarInclude.appbar) {
            title = model.title
            setNavigationIcon(model.navIcon)
        }

        // setPhoneText takes the raw phone; the mask bound in init formats it.
        with(view.phoneNumber) {
            setPhoneText(model.phone)
        }

        // setTextIfChanged avoids rewriting identical text, which would move the cursor and fire
        // the text listeners again, dispatching a change intent for every render.
        with(view.email) {
            setTextIfChanged(model.email)
        }

        with(view.password) {
            setTextIfChanged(model.password)
        }

        with(view.phoneNumberLayout) {
            showError(model.phoneError)
        }

        with(view.emailLayout) {
            showError(model.emailError)
        }

        with(view.passwordLayout) {
            showError(model.passwordError)
        }

        with(view.passwordRules) {
            minEightSymbols.setCheckIcon(model.minEightSymbols)
            oneLatinCapitalLetter.setCheckIcon(model.oneLatinCapitalLetter)
            oneSmallLatinLetter.setCheckIcon(model.oneSmallLatinLetter)
            oneDigit.setCheckIcon(model.oneDigit)
        }

        with(view.buttonInclude.button) {
            isEnabled = model.submitEnabled
        }

        // Whenever the processing overlay is shown, the keyboard is hidden so it does not cover
        // the overlay.
        view.processingView.apply {
            visibility = if (model.processingVisible) View.VISIBLE else View.GONE
            setTitle(model.processingTitle)
            if (this.visibility == View.VISIBLE) {
                view.root.hideKeyboard()
            }
        }
    }

    override fun showProgress() {
        dispatch(SignUpStore.SignUpIntent.OnLoginClicked)
    }

    override fun hideProgress() {
        dispatch(SignUpStore.SignUpIntent.OnBackClicked)
    }

    /**
     * A lambda object keeps the message lazy; the string is built only if the logger uses it.
     */
    private object OfferTextErrorMessage : () -> String {
        override fun invoke() = "Failed to set offer text"
    }
}
