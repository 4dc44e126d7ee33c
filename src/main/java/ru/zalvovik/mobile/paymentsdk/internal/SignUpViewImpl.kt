/*
 * Sign-up screen view. The init block wires toolbar, button, field and offer-text listeners to
 * dispatch store intents, and bindView draws each State into the binding. The binding is reached
 * through a supplier at each use rather than kept. The phone field is masked and disabled, so the
 * phone comes only from the model. Submit reads the current field texts and sends them in one
 * intent.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.View
import ru.zalvovik.mobile.paymentsdk.R

internal class SignUpViewImpl(
    binding: () -> CpFragmentSignupBinding,
    loggerFactory: LoggerFactory
) : BaseMviView2<CpFragmentSignupBinding, SignUpStore.State,
        SignUpStore.SignUpIntent>(binding), PaymentSummaryView {

    private val logger = loggerFactory.createLogger("SignUpViewImpl")

    init {
        with(binding()) {
            appbarInclude.appbar.setupRegistrationToolbar(
                onBackClickedAction = { dispatch(SignUpStore.SignUpIntent.OnBackClicked) },
                onZalvovikInfoClickedAction = { dispatch(SignUpStore.SignUpIntent.WithdrawalActionClosed) })

            mainButtonInclude.primaryButton.apply {
                setText(R.string.cp_sign_up)
                // The click reads the fields from a fresh binding at that moment, not from the
                // last rendered model.
                setOnClickListener { onSubmitClicked(binding, it) }
            }

            phoneNumber.apply {
                bindMask(InputMask.PHONE_MASK)
                // Disabled, so the user cannot edit the number; bindView fills it from the model.
                isEnabled = false
            }

            email.apply {
                addTextListener { dispatch(SignUpStore.SignUpIntent.OnEmailChanged(it)) }
                onFocusLost { dispatch(SignUpStore.SignUpIntent.OnTermsClicked) }
            }

            password.apply {
                addTextListener { dispatch(SignUpStore.SignUpIntent.OnPasswordChanged(it)) }
                onFocusLost { dispatch(SignUpStore.SignUpIntent.OnContinueClicked) }
                // The password field gets an input filter in addition to its listeners.
                addInputFilter()
            }

            // If building the linked offer text throws, the text is hidden and the error logged
            // instead of crashing the init block; on success it is shown.
            runCatching {
                signUpInfo.setTextWithResourcePlaceholders(
                    R.string.cp_sign_up_info,
                    R.string.cp_offer_conditions,
                    listOf(R.string.cp_offer_conditions),
                    onClick = { dispatch(SignUpStore.SignUpIntent.OfferIntentTerms) }
                )
            }.onFailure {
                signUpInfo.visibility = View.GONE
                logger.log(it, OfferTextErrorMessage)
            }.onSuccess {
                signUpInfo.visibility = View.VISIBLE
            }
        }
    }

    private fun onSubmitClicked(binding: () -> CpFragmentSignupBinding, it: View) {
        with(binding()) {
            dispatch(
                SignUpStore.SignUpIntent.OnSignUpClicked(
                    phoneNumber = phoneNumber.text.toString().extractMaskedValue(InputMask.PHONE_MASK),
                    password = password.text.toString(),
                    email = email.text.toString()
                )
            )
        }
    }

    override fun bindView(view: CpFragmentSignupBinding, model: SignUpStore.State) {

        with(view.appbarInclude.appbar) {
            setTitle(model.title)
            setNavigationIcon(model.navIcon)
        }

        with(view.phoneNumber) {
            setPhoneText(model.phoneNumber)
        }

        with(view.email) {
            setTextIfChanged(model.email)
        }

        with(view.password) {
            setTextIfChanged(model.password)
        }

        with(view.phoneNumberLayout) {
            showErrorRes(model.phoneNumberError)
        }

        with(view.emailLayout) {
            showError(model.emailError)
        }

        with(view.passwordLayout) {
            showError(model.passwordError)
        }

        with(view.passwordRequirementsInclude) {
            minEightSymbols.setCheckIcon(model.minEightSymbolsChecked)
            oneLatinCapitalLetter.setCheckIcon(model.oneLatinCapitalLetterChecked)
            oneSmallLatinLetter.setCheckIcon(model.oneSmallLatinLetterChecked)
            // Each password rule shows its own check icon from its model flag.
            oneDigit.setCheckIcon(model.onDigitChecked)
        }

        with(view.mainButtonInclude.primaryButton) {
            isEnabled = model.isProcessButtonEnabled
        }

        view.processingView.apply {
            visibility = if (model.isProcessViewVisible) View.VISIBLE else View.GONE
            setTitle(model.processingViewTitle)
            // Reads the visibility just set above, so the keyboard hides only on renders that show
            // the processing view.
            if (this.visibility == View.VISIBLE) {
                view.root.hideKeyboard()
            }
        }
    }

    override fun showProgress() {
        // Showing progress sends OnCloseClicked to the store rather than changing views directly;
        // hideProgress likewise sends OnBackClicked.
        dispatch(SignUpStore.SignUpIntent.OnCloseClicked)
    }

    override fun hideProgress() {
        dispatch(SignUpStore.SignUpIntent.OnBackClicked)
    }

    private object OfferTextErrorMessage : () -> String {
        override fun invoke() = "Failed to set offer text"
    }
}
