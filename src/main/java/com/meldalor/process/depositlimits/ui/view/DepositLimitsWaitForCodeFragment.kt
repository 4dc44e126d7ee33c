/*
 * Shows the confirmation-code entry screen of the deposit-limits process and passes the user's
 * actions to its view model. createUi inflates the layout, keeps the two buttons and groups the
 * title, pin and resend widgets into a DigitalCodeWrapper. setupUi, onViewCreated and
 * createBindings all read the lateinit fields that createUi assigns, so createUi has to run before
 * them or they throw. Submit hides the keyboard and then calls viewModel.submit, while cancel
 * calls viewModel.cancel. Each incoming WaitForCodeViewState goes straight to the view model, and
 * changes in form validity turn the submit button on or off.
 */
package com.meldalor.process.depositlimits.ui.view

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
import com.meldalor.process.depositlimits.ui.view.data.DepositLimitsViewState
import com.meldalor.process.depositlimits.ui.viewmodel.IDepositLimitsWaitForCodeViewModel
import com.meldalor.utils.KeyboardHelper

class DepositLimitsWaitForCodeFragment :
    BaseDepositLimitsPageFragment<IDepositLimitsWaitForCodeViewModel, DepositLimitsViewState.WaitForCodeViewState>() {

    companion object {

        fun instantiate(): DepositLimitsWaitForCodeFragment {
            return DepositLimitsWaitForCodeFragment()
        }
    }

    /**
     * Groups the title, pin and resend widgets so that focus, keyboard and binding code can treat
     * them as one unit; createUi assigns it.
     */
    private lateinit var digitalCodeWrapper: DigitalCodeWrapper

    private lateinit var nextBtn: Button
    private lateinit var cancelBtn: Button

    override val tagIsUsedForAnalytics: Boolean = true

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val containerView = inflater.inflate(R.layout.f_deposit_limits_wait_for_code, container, false)

        val title = containerView.findViewById<DigitalCodeTitleWidget>(R.id.title)
        val pinWidget = containerView.findViewById<PinWidget>(R.id.pin)
        val resendCodeBtn = containerView.findViewById<ResendCodeButton>(R.id.resend_code_btn)
        cancelBtn = containerView.findViewById(R.id.cancel_btn)
        // The view with id submit_btn is stored as nextBtn and is the button that
        // onIsFormValidChanged turns on and off.
        nextBtn = containerView.findViewById(R.id.submit_btn)

        digitalCodeWrapper = DigitalCodeWrapper(title, pinWidget, resendCodeBtn)

        return containerView
    }

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)

        nextBtn.setOnClickListener {
            // The keyboard is hidden through the pin widget, which holds focus while the code is
            // typed, before the view model starts the submission.
            KeyboardHelper.hideKeyboard(digitalCodeWrapper.pinWidget)
            viewModel.submit()
        }
        cancelBtn.setOnClickListener {
            viewModel.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is requested after super.onViewCreated, when the wrapper's views are already
        // attached to the inflated layout.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun updateState(state: DepositLimitsViewState.WaitForCodeViewState) {
        viewModel.updateState(state)
    }

    override fun createBindings(): List<IViewBinding> {
        // This single binding connects the wrapper's pin input to the view model's codeField.
        return listOf(CodeConfirmWrapperBinding(digitalCodeWrapper, viewModel.codeField))
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Submit stays disabled until the form reports that it is valid.
        nextBtn.isEnabled = isValidForm
    }
}
