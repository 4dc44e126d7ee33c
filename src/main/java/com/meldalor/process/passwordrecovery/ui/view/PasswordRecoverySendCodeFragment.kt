/*
 * Shows the page where the user enters the confirmation code sent during password recovery.
 * createUi inflates the layout and groups the title, pin input and resend button into a
 * DigitalCodeWrapper. It also wires submit and cancel to the view model. createBindings links that
 * wrapper to the view model's codeField, and onViewCreated focuses the code input. Each incoming
 * SendCodeViewState is passed on to the view model, and form validity toggles the submit button.
 */
package com.meldalor.process.passwordrecovery.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.meldalor.R
import com.meldalor.process.core.ui.binding.codeconfirm.frontend.CodeConfirmWrapperBinding
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.widget.DigitalCodeWrapper
import com.meldalor.process.passwordrecovery.ui.view.data.PasswordRecoveryViewState
import com.meldalor.process.passwordrecovery.ui.viewmodel.IPasswordRecoverySendCodeViewModel

class PasswordRecoverySendCodeFragment : BasePasswordRecoveryPageFragment<IPasswordRecoverySendCodeViewModel, PasswordRecoveryViewState.SendCodeViewState>() {

    companion object {
        fun instantiate() = PasswordRecoverySendCodeFragment()
    }

    override val tagIsUsedForAnalytics = true

    private lateinit var digitalCodeWrapper: DigitalCodeWrapper
    private lateinit var cancelBtn: Button
    private lateinit var nextBtn: Button

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.f_password_recovery_send_code, container, false).apply {
            initViews(this)
            setupViews()
        }

    private fun initViews(rootView: View) {
        // One wrapper holds the title, the pin input and the resend button together. Both the code
        // binding and the focus call go through this wrapper.
        digitalCodeWrapper = DigitalCodeWrapper(
            rootView.findViewById(R.id.title),
            rootView.findViewById(R.id.pin),
            rootView.findViewById(R.id.resend_code_btn)
        )
        cancelBtn = rootView.findViewById(R.id.cancel_btn)
        nextBtn = rootView.findViewById(R.id.submit_btn)
    }

    private fun setupViews() {
        nextBtn.setOnClickListener { viewModel.submit() }
        // Cancel hands off to the view model, so this page does no cleanup of its own.
        cancelBtn.setOnClickListener { viewModel.cancel() }
    }

    /**
     * Calls super first, then focuses the code input and opens the keyboard. This relies on
     * createUi having already set digitalCodeWrapper, because reading that lateinit field earlier
     * throws.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // show keyboard
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    /**
     * Binds the wrapper to viewModel.codeField, so the typed code lands in the view model without
     * a separate listener.
     */
    override fun createBindings(): List<IViewBinding> = listOf(
        CodeConfirmWrapperBinding(
            digitalCodeWrapper,
            viewModel.codeField
        )
    )

    /**
     * The view model holds the state handling for this page, unlike the new-password page, which
     * ignores the state.
     */
    override fun updateState(state: PasswordRecoveryViewState.SendCodeViewState) {
        viewModel.updateState(state)
    }

    /**
     * Submit is enabled only while the entered code makes the form valid.
     */
    override fun onIsFormValidChanged(isValidForm: Boolean) {
        nextBtn.isEnabled = isValidForm
    }
}
