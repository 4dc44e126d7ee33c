/*
 * Runs the code-entry step of the password change flow. createUi inflates the layout, looks up the
 * widgets, builds the code wrapper and the footer delegate, and wires the submit and cancel clicks
 * to the view model. onViewCreated then focuses the code input, so createUi must already have
 * assigned the lateinit fields. Each new EnterCodeViewState is passed to the view model and
 * decides whether the button for switching confirmation method is shown, what it says and which
 * method it picks. A single binding ties the entered code to the view model's codeField, and form
 * validity switches the submit button on or off.
 */
package com.meldalor.passwordchange.impl.fon.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeTitleWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeWrapper
import com.meldalor.core.impl.fon.ui.widget.digitalcode.ResendCodeButton
import com.meldalor.core.uikit.widgets.footer.FooterWidget
import com.meldalor.footer.api.ui.IFooterViewDelegate
import com.meldalor.footer.impl.fon.ui.FooterViewDelegate
import com.meldalor.passwordchange.commons.domain.data.AuthMethod
import com.meldalor.passwordchange.commons.ui.view.data.PasswordChangeViewState
import com.meldalor.passwordchange.impl.fon.R
import com.meldalor.passwordchange.impl.fon.ui.viewmodel.IPasswordChangeEnterCodeViewModel
import com.meldalor.process.commons.fon.ui.bindings.codeconfirm.frontend.CodeConfirmWrapperBinding
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding

class PasswordChangeEnterCodeFragment : BasePasswordChangePageFragment<IPasswordChangeEnterCodeViewModel, PasswordChangeViewState.EnterCodeViewState>() {

    override val tagIsUsedForAnalytics = true

    /**
     * All lateinit fields are assigned in initViews during createUi, and reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var digitalCodeWrapper: DigitalCodeWrapper

    private lateinit var resendCodeBtn: ResendCodeButton

    private lateinit var authMethodBtn: Button

    private lateinit var footerWidget: FooterWidget

    private lateinit var cancelBtn: Button

    private lateinit var submitBtn: Button

    private lateinit var footerViewDelegate: IFooterViewDelegate

    private fun initViews(view: View) {
        val title = view.findViewById<DigitalCodeTitleWidget>(R.id.title)
        val pinWidget = view.findViewById<PinWidget>(R.id.pin)
        cancelBtn = view.findViewById(R.id.cancel_btn)
        submitBtn = view.findViewById(R.id.submit_btn)
        // This must be assigned before the wrapper below is built, because the wrapper takes it as
        // an argument.
        resendCodeBtn = view.findViewById(R.id.resend_code_btn)
        digitalCodeWrapper = DigitalCodeWrapper(title, pinWidget, resendCodeBtn)
        authMethodBtn = view.findViewById(R.id.auth_method_btn)
        footerWidget = view.findViewById(R.id.footer_widget)
        footerViewDelegate = FooterViewDelegate(
            vmDelegate = viewModel,
            footerWidget = footerWidget,
            router = router,
            rxScopeProvider = rxScopeProvider,
            intentHandler = intentHandler,
            context = requireContext(),
            role = role,
            lifecycleOwner = viewLifecycleOwner
        )
    }

    private fun setupViews() {
        submitBtn.setOnClickListener {
            viewModel.submit()
        }

        cancelBtn.setOnClickListener {
            // Cancelling is not done here directly: viewModel::cancelProcess is handed to the
            // dialog helper as the action to run.
            showCancelProcessDialog(viewModel::cancelProcess)
        }
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_password_change_enter_code, container, false)
        initViews(view)
        setupViews()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The input can be focused at this point because createUi has already created the wrapper.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun updateState(state: PasswordChangeViewState.EnterCodeViewState) {
        viewModel.updateState(state)

        // Offer switching to another confirmation method, if one is available
        val anotherAvailableMethod = state.possibleAuthMethods
            .minus(state.authMethod)
            .firstOrNull()

        // Example: with possible methods PHONE and EMAIL and current method EMAIL, PHONE is left,
        // so the button offers SMS. If only the current method is possible, the result is null and
        // the button is hidden. With several left, the first in iteration order is used.
        when (anotherAvailableMethod) {
            AuthMethod.PHONE -> {
                if (!authMethodBtn.isVisible) {
                    authMethodBtn.visibility = View.VISIBLE
                }

                authMethodBtn.setText(R.string.confirmation_code_send_sms)

                // The listener is replaced on every state update, so a click always uses the
                // method from the latest state.
                authMethodBtn.setOnClickListener {
                    viewModel.setAuthMethod(anotherAvailableMethod)
                }
            }

            AuthMethod.EMAIL -> {
                if (!authMethodBtn.isVisible) {
                    authMethodBtn.visibility = View.VISIBLE
                }

                authMethodBtn.setText(R.string.confirmation_code_send_email)

                authMethodBtn.setOnClickListener {
                    viewModel.setAuthMethod(anotherAvailableMethod)
                }
            }

            null -> {
                // The visibility is only written when the button is not already gone.
                if (!authMethodBtn.isGone) {
                    authMethodBtn.visibility = View.GONE
                }
            }
        }
    }

    override fun createBindings(): List<IViewBinding> {
        // This binding links the wrapper's digits to the view model's codeField, which is how the
        // typed code reaches the view model.
        val backendDigitalCode = viewModel.codeField
        return listOf(
            CodeConfirmWrapperBinding(
                digitalCodeWrapper,
                backendDigitalCode
            )
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Submit stays disabled until the form is reported valid, so submit() is only reachable
        // with a valid form.
        submitBtn.isEnabled = isValidForm
    }

    companion object {
        /**
         * Takes no arguments, so the fragment gets its data from its view model and state rather
         * than from a Bundle.
         */
        fun instantiate() = PasswordChangeEnterCodeFragment()
    }
}
