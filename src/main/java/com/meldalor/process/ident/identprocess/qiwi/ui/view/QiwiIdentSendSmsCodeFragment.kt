/*
 * Shows the SMS code entry page of the QIWI identification flow and connects it to its view model.
 * createUi inflates the layout, wraps the title and pin widgets in a DigitalCodeWrapper and wires
 * the two buttons. The wrapper and buttons are lateinit and set only in createUi, so
 * onViewCreated, createBindings and onIsFormValidChanged rely on it having run first. Typed digits
 * reach the view model's code field through a CodeConfirmWrapperBinding, and reported form
 * validity decides whether submit is enabled.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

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
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentSendSmsCodeViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils

class QiwiIdentSendSmsCodeFragment :
    BaseQiwiIdentPageFragment<IQiwiIdentSendSmsCodeViewModel, QiwiIdentViewState.SendSmsCodeViewState>() {
    override val tagIsUsedForAnalytics: Boolean
        get() = true

    private lateinit var digitalCodeWrapper: DigitalCodeWrapper
    private lateinit var cancelBtn: Button
    private lateinit var submitBtn: Button

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the view is returned here and the fragment machinery
        // attaches it to the container.
        val view = inflater.inflate(R.layout.f_qiwi_ident_send_sms_code, container, false)
        initViews(view)
        setupViews()

        return view
    }

    /**
     * Looks up widgets by id, so the layout must contain title, pin, cancel_btn and submit_btn
     * with matching widget types.
     */
    private fun initViews(view: View) {
        view.apply {
            val title = findViewById<DigitalCodeTitleWidget>(R.id.title)
            val pin = findViewById<PinWidget>(R.id.pin)
            cancelBtn = findViewById(R.id.cancel_btn)
            submitBtn = findViewById(R.id.submit_btn)

            digitalCodeWrapper = DigitalCodeWrapper(title, pin, null)
        }
    }

    private fun setupViews() {
        submitBtn.setOnClickListener { viewModel.submit() }
        cancelBtn.setOnClickListener {
            // Passes cancelProcess as a function reference, so the dialog helper decides when to
            // call it instead of the click cancelling directly.
            RedIdentProcessDialogUtils.showCancelProcessDialog(router, viewModel::cancelProcess)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after createUi has built the wrapper, so the pin field gets focus and the keyboard
        // as soon as the page appears.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun updateState(state: QiwiIdentViewState.SendSmsCodeViewState) {
        // The view model holds the state; the fragment only forwards it.
        viewModel.updateState(state)
    }

    /**
     * A single binding keeps the digit input and the view model's codeField in step.
     */
    override fun createBindings(): List<IViewBinding> {
        val codeField = viewModel.codeField
        return listOf(
            CodeConfirmWrapperBinding(
                digitalCodeWrapper,
                codeField,
            )
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Submit stays disabled while the form is invalid, so submit() is only reachable with a
        // valid code.
        submitBtn.isEnabled = isValidForm
    }

    override fun requiresToolbarDivider() = true

    companion object {

        /**
         * Takes no arguments; data comes later through updateState.
         */
        fun instantiate() =
            QiwiIdentSendSmsCodeFragment()
    }
}
