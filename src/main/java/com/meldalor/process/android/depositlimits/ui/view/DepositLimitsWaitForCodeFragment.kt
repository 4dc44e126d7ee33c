/*
 * Page where the user types a confirmation code and submits it or cancels the process. createUi
 * inflates the layout, keeps the buttons and builds a DigitalCodeWrapper from the title, the pin
 * and the resend button. setupUi, createBindings and onViewCreated all use those lateinit fields,
 * so createUi must run first. createBindings links the wrapper to viewModel.codeField, and
 * onIsFormValidChanged turns the submit button on or off from form validity. Each state the base
 * class observes is passed straight back to viewModel.updateState.
 */
package com.meldalor.process.android.depositlimits.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeTitleWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeWrapper
import com.meldalor.core.impl.fon.ui.widget.digitalcode.ResendCodeButton
import com.meldalor.process.android.R
import com.meldalor.process.android.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.android.depositlimits.ui.viewmodel.IDepositLimitsWaitForCodeViewModel
import com.meldalor.process.commons.fon.ui.bindings.codeconfirm.frontend.CodeConfirmWrapperBinding
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding

class DepositLimitsWaitForCodeFragment : BaseDepositLimitsPageFragment<IDepositLimitsWaitForCodeViewModel, DepositLimitsViewState.WaitForCodeViewState>() {

    /* Companion */

    companion object {
        fun instantiate() = DepositLimitsWaitForCodeFragment()
    }

    /* Properties */

    override val tagIsUsedForAnalytics: Boolean = true

    /**
     * Assigned only in createUi; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var digitalCodeWrapper: DigitalCodeWrapper


    private lateinit var nextBtn: Button
    private lateinit var cancelBtn: Button

    /* Create */

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_deposit_limits_wait_for_code, container, false)

        val title = view.findViewById<DigitalCodeTitleWidget>(R.id.title)
        val pin = view.findViewById<PinWidget>(R.id.pin)
        val resendCodeBtn = view.findViewById<ResendCodeButton>(R.id.resend_code_btn)

        cancelBtn = view.findViewById(R.id.cancel_btn)

        nextBtn = view.findViewById(R.id.submit_btn)

        digitalCodeWrapper = DigitalCodeWrapper(title, pin, resendCodeBtn)

        return view
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        nextBtn.setOnClickListener {
            // The keyboard is closed before submitting so that it does not stay open over whatever
            // the submit leads to.
            digitalCodeWrapper.hideKeyboard()

            viewModel.submit()
        }

        cancelBtn.setOnClickListener {
            // Hands viewModel::cancelProcess to the dialog as a callback instead of cancelling at
            // once.
            showCancelProcessDialog(viewModel::cancelProcess)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super, which has already started observing state, so the code entry gets
        // focus and the keyboard opens for immediate typing.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    /* Overrides */

    override fun updateState(state: DepositLimitsViewState.WaitForCodeViewState) {
        // The fragment renders nothing from the state itself; it hands each state back to the view
        // model.
        viewModel.updateState(state)
    }

    override fun createBindings(): List<IViewBinding> {
        val codeField = viewModel.codeField

        // This is the only binding; it keeps the digit entry and codeField connected.
        return listOf(
            CodeConfirmWrapperBinding(digitalCodeWrapper, codeField)
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Submit is enabled only while the form reports itself valid.
        nextBtn.isEnabled = isValidForm
    }
}
