/*
 * Drives the password-change page where the user types a confirmation code. createUi inflates the
 * layout, looks up its views and wraps the title, PIN input and resend button into one
 * DigitalCodeWrapper, then wires submit and cancel to the view model. createBindings ties that
 * wrapper to the view model's code field, and onIsFormValidChanged enables submit only while the
 * form is valid. Every updateState call passes the state on to the view model and then shows,
 * relabels or hides a button that offers a different way to receive the code.
 */
package com.meldalor.process.passwordchange.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.process.core.ui.binding.codeconfirm.frontend.CodeConfirmWrapperBinding
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.widget.DigitalCodeTitleWidget
import com.meldalor.process.core.ui.widget.DigitalCodeWrapper
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.process.core.ui.widget.ResendCodeButton
import com.meldalor.process.passwordchange.ui.view.data.PasswordChangeViewState.EnterCodeViewState
import com.meldalor.process.passwordchange.ui.viewmodel.IPasswordChangeEnterCodeViewModel
import com.meldalor.sdk.password_change.AuthMethod

class PasswordChangeEnterCodeFragment : BasePasswordChangePageFragment<IPasswordChangeEnterCodeViewModel, EnterCodeViewState>() {

    //ui controls
    private lateinit var digitalCodeWrapper: DigitalCodeWrapper
    private lateinit var resendCodeBtn: ResendCodeButton
    private lateinit var authMethodBtn: Button
    private lateinit var cancelBtn: Button
    private lateinit var submitBtn: Button

    override val tagIsUsedForAnalytics = true

    /**
     * initViews must run before setupViews, because setupViews attaches listeners to buttons that
     * initViews assigns.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.f_password_change_enter_code, container, false).also {
            initViews(it)
            setupViews()
        }
    }

    private fun initViews(vRoot: View) {
        val digitalCodeTitleWidget = vRoot.findViewById<DigitalCodeTitleWidget>(R.id.title)
        val pinWidget = vRoot.findViewById<PinWidget>(R.id.pin)
        cancelBtn = vRoot.findViewById(R.id.cancel_btn)
        submitBtn = vRoot.findViewById(R.id.submit_btn)
        resendCodeBtn = vRoot.findViewById(R.id.resend_code_btn)
        // The resend button goes into the wrapper as well as into its own field, so the code
        // binding drives title, PIN and resend together.
        digitalCodeWrapper = DigitalCodeWrapper(digitalCodeTitleWidget, pinWidget, resendCodeBtn)
        authMethodBtn = vRoot.findViewById(R.id.auth_method_btn)
    }

    private fun setupViews() {
        submitBtn.setOnClickListener { viewModel.submit() }
        cancelBtn.setOnClickListener { viewModel.cancelProcess() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The focus request waits for onViewCreated, when the inflated hierarchy is attached to
        // the fragment, so the keyboard opens as the page appears.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun updateState(state: EnterCodeViewState) {
        // The state reaches the view model before the button logic runs, on every update.
        viewModel.updateState(state)
        // offer the first alternative auth method, if any
        state.possibleAuthMethods
                .minus(state.authMethod)
                .firstOrNull()
                ?.let { authMethod ->
                    when (authMethod) {
                        // Example: possibleAuthMethods holds PHONE and EMAIL and authMethod is
                        // EMAIL, so removing the current method leaves PHONE; the button then
                        // reads as the send-SMS option, and a tap calls setAuthMethod(PHONE).
                        AuthMethod.PHONE -> {
                            // The visibility check keeps the view from being set to VISIBLE again
                            // when it already is.
                            if (!authMethodBtn.isVisible) {
                                authMethodBtn.visibility = View.VISIBLE
                            }
                            authMethodBtn.setText(R.string.confirmation_code_send_sms)
                            // The listener is replaced on each update, so a tap always reports the
                            // alternative from the latest state.
                            authMethodBtn.setOnClickListener { viewModel.setAuthMethod(authMethod) }
                        }
                        AuthMethod.EMAIL -> {
                            if (!authMethodBtn.isVisible) {
                                authMethodBtn.visibility = View.VISIBLE
                            }
                            authMethodBtn.setText(R.string.confirmation_code_send_email)
                            authMethodBtn.setOnClickListener { viewModel.setAuthMethod(authMethod) }
                        }
                        else -> {
                        }
                    }
                } ?: run {
                    // This branch runs only when no alternative is left, for example when the
                    // current method is the only one possible; the button is then removed from the
                    // layout.
                    if (!authMethodBtn.isGone) {
                        authMethodBtn.visibility = View.GONE
                    }
                }
    }

    /**
     * This reads the lateinit digitalCodeWrapper, so calling it before createUi would throw
     * UninitializedPropertyAccessException.
     */
    override fun createBindings(): List<IViewBinding> {
        return listOf(
                CodeConfirmWrapperBinding(digitalCodeWrapper, viewModel.codeField)
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    companion object {
        fun instantiate(): PasswordChangeEnterCodeFragment = PasswordChangeEnterCodeFragment()
    }
}
