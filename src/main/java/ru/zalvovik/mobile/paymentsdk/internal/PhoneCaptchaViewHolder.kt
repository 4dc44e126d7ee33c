/*
 * Renders the phone-and-password sign-in screen with an optional captcha as an MVI view over
 * SignInStore.State and turns user input into SignInStore intents. The constructor wires every
 * listener to dispatch, while bindView only copies each new state into the widgets and decides
 * whether the sign-in button can be used.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.core.view.isVisible
import ru.zalvovik.mobile.paymentsdk.R

internal class PhoneCaptchaViewHolder(
    binding: () -> PhoneCaptchaBinding,
) : BaseMviView2<PhoneCaptchaBinding, SignInStore.State, SignInStore.SignInIntent>(binding), CloseableView {

    /**
     * Listeners are attached once when the view is built; bindView only pushes state into the views.
     */
    init {
        with(binding()) {
            appbarInclude.appbar.setBackNavigation { dispatch(SignInStore.SignInIntent.BackClicked) }
            // The phone field is masked for display and disabled, so the number comes only from
            // state.
            phoneNumber.bindMask(InputMask.PHONE_MASK)
            phoneNumber.isEnabled = false
            password.addTextListener { dispatch(SignInStore.SignInIntent.OnPasswordChanged(it)) }
            // Leaving the password field dispatches SignInClicked, which is separate from the
            // button's SubmitClicked.
            password.onFocusLost { dispatch(SignInStore.SignInIntent.SignInClicked) }
            captchaView.setOnCaptchaChangedListener { dispatch(SignInStore.SignInIntent.CaptchaTextChanged(it)) }
            captchaView.setOnRefreshClickListener { dispatch(SignInStore.SignInIntent.CaptchaRefreshed) }
            closeButton.setOnClickListener { onCloseClick() }
            singleButton.setOnClickListener { onSignInClick() }
        }
    }

    override fun bindView(view: PhoneCaptchaBinding, state: SignInStore.State) = with(view) {
        appbarInclude.appbar.setTitle(state.title)
        appbarInclude.appbar.setNavigationIcon(state.navIcon)
        phoneNumber.setPhoneText(state.phoneNumber)
        password.setTextIfChanged(state.password)
        // Captcha:
        captchaView.isVisible = state.isCaptchaVisible
        // A null captchaPath leaves the previously shown image in place, whereas a null
        // captchaText clears the field to an empty string.
        state.captchaPath?.let(captchaView::setCaptcha)
        captchaView.setCaptchaText(state.captchaText.orEmpty())
        // Loading:
        processingView.isVisible = state.isLoading
        processingView.setTitle(R.string.cp_empty)
        processingView.setMessage(R.string.cp_empty)
        if (processingView.isVisible) {
            root.hideKeyboard()
        }
        // Buttons:
        singleButton.setText(R.string.cp_to_sign_in)
        // Enabled only with a non-blank password, no loading in progress and, when the captcha is
        // visible, non-blank captcha text. For example, password "abc", not loading and a visible
        // captcha with null text gives a disabled button.
        singleButton.isEnabled =
            state.password.isNotBlank() &&
                !state.isLoading &&
                (!state.isCaptchaVisible || state.captchaText?.isNotBlank() == true)
    }

    private fun onCloseClick() = dispatch(SignInStore.SignInIntent.CloseClicked)

    private fun onSignInClick() = dispatch(SignInStore.SignInIntent.SubmitClicked)

    override fun close() {
        dispatch(SignInStore.SignInIntent.ForgotPasswordClicked)
    }
}
