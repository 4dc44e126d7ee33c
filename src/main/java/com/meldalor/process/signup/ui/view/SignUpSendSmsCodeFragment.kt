/*
 * Drives the SMS-code step of sign-up: the layout's title, pin and resend widgets are grouped into
 * one DigitalCodeWrapper, and the submit and cancel buttons call the view model. The code the user
 * types reaches the view model only through a binding between the wrapper and viewModel.codeField,
 * and form validity switches the submit button on and off. Incoming view state is passed to the
 * view model rather than drawn here. The lateinit fields are set in createUi, so it must run
 * before onViewCreated, createBindings or onIsFormValidChanged touch them.
 */
package com.meldalor.process.signup.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.meldalor.R
import com.meldalor.process.core.ui.binding.codeconfirm.frontend.CodeConfirmWrapperBinding
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.widget.DigitalCodeTitleWidget
import com.meldalor.process.core.ui.widget.DigitalCodeWrapper
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.process.core.ui.widget.ResendCodeButton
import com.meldalor.process.signup.ui.view.data.SignUpViewState.SendSmsCodeViewState
import com.meldalor.process.signup.ui.viewmodel.ISignUpSendSmsCodeViewModel

class SignUpSendSmsCodeFragment : BaseSignUpPageFragment<ISignUpSendSmsCodeViewModel, SendSmsCodeViewState>() {

    private lateinit var digitalCodeWrapper: DigitalCodeWrapper

    private lateinit var submitBtn: Button
    private lateinit var cancelBtn: Button

    override val tagIsUsedForAnalytics: Boolean = true

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initViews must run before setupViews, because setupViews reads the lateinit buttons; in
        // the other order the first click-listener call would throw
        // UninitializedPropertyAccessException.
        return inflater.inflate(R.layout.f_sign_up_send_sms_code, container, false).apply { initViews(this) }.apply { setupViews() }
    }

    private fun initViews(view: View) {
        val title = view.findViewById<DigitalCodeTitleWidget>(R.id.title)
        val pin = view.findViewById<PinWidget>(R.id.pin)
        val resendCode = view.findViewById<ResendCodeButton>(R.id.resend_code_btn)

        // The title, pin and resend widgets are wrapped as one unit, so the binding and the focus
        // call both act on the whole code-entry group.
        digitalCodeWrapper = DigitalCodeWrapper(title, pin, resendCode)
        cancelBtn = view.findViewById(R.id.cancel_btn)
        submitBtn = view.findViewById(R.id.submit_btn)
    }

    private fun setupViews() {
        submitBtn.setOnClickListener { viewModel.submit() }
        cancelBtn.setOnClickListener { viewModel.cancel() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after createUi has set the wrapper, so the pin can take focus and the keyboard
        // can open as soon as the view exists.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun updateState(viewState: SendSmsCodeViewState) {
        // No widget is updated here; the state goes to the view model, and the widgets follow
        // through the bindings.
        viewModel.updateState(viewState)
    }

    /**
     * This single binding is the only link between the typed code and viewModel.codeField; the
     * fragment never reads the pin itself.
     */
    override fun createBindings(): List<IViewBinding> {
        return listOf(
            CodeConfirmWrapperBinding(
                digitalCodeWrapper,
                viewModel.codeField
            )
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // While the form is invalid the button is disabled, so viewModel.submit() can only be
        // reached by a click once the form is valid.
        submitBtn.isEnabled = isValidForm
    }

    override fun requiresToolbarDivider() = true

    companion object {

        fun instantiate(): SignUpSendSmsCodeFragment {
            return SignUpSendSmsCodeFragment()
        }
    }
}
