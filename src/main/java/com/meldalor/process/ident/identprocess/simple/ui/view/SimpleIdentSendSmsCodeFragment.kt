/*
 * Drives the SMS-code entry page of the simple identification flow. createUi inflates the layout,
 * wraps its title and pin widgets in a DigitalCodeWrapper and wires the buttons to the view model.
 * createBindings ties that wrapper to the view model's codeField. The base class reports form
 * validity back, which switches the submit button on or off. All lateinit views are assigned in
 * createUi, so they must not be touched before it has run.
 */
package com.meldalor.process.ident.identprocess.simple.ui.view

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
import com.meldalor.process.ident.identprocess.simple.ui.view.data.SimpleIdentViewState
import com.meldalor.process.ident.identprocess.simple.ui.viewmodel.ISimpleIdentSendSmsCodeViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils

class SimpleIdentSendSmsCodeFragment :
    BaseSimpleIdentPageFragment<ISimpleIdentSendSmsCodeViewModel, SimpleIdentViewState.SendSmsCodeViewState>() {

    companion object {
        fun instantiate() = SimpleIdentSendSmsCodeFragment()
    }

    override val tagIsUsedForAnalytics: Boolean = true

    private lateinit var digitalCodeWrapper: DigitalCodeWrapper
    private lateinit var cancelBtn: Button
    private lateinit var submitBtn: Button

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews must run before setupViews, because setupViews reads the buttons that
        // initViews assigns; in the other order it would throw
        // UninitializedPropertyAccessException.
        return inflater.inflate(R.layout.f_simple_ident_send_sms_code, container, false).also {
            initViews(it)
            setupViews()
        }
    }

    private fun initViews(rootView: View) {
        val titleWidget = rootView.findViewById<DigitalCodeTitleWidget>(R.id.title)
        val pinWidget = rootView.findViewById<PinWidget>(R.id.pin)
        cancelBtn = rootView.findViewById(R.id.cancel_btn)
        submitBtn = rootView.findViewById(R.id.submit_btn)
        // The wrapper combines the title and the pin widget so that a single binding can drive
        // both.
        digitalCodeWrapper = DigitalCodeWrapper(
            titleWidget,
            pinWidget,
            null
        )
    }

    private fun setupViews() {
        submitBtn.setOnClickListener { viewModel.submit() }
        cancelBtn.setOnClickListener {
            // cancelProcess is passed as a callback rather than called, so the process is only
            // cancelled through the dialog shown via the router.
            RedIdentProcessDialogUtils.showCancelProcessDialog(router, viewModel::cancelProcess)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus and keyboard are requested once the view exists, which relies on createUi having
        // already assigned digitalCodeWrapper.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun updateState(state: SimpleIdentViewState.SendSmsCodeViewState) {
        viewModel.updateState(state)
    }

    /**
     * The binding captures digitalCodeWrapper, so it can only be built after initViews has run.
     */
    override fun createBindings(): List<IViewBinding> {
        return viewModel.run {
            listOf(
                CodeConfirmWrapperBinding(digitalCodeWrapper, codeField)
            )
        }
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Submitting is possible only while the form reports itself valid.
        submitBtn.isEnabled = isValidForm
    }

    override fun requiresToolbarDivider(): Boolean = true
}
