/*
 * Shows the SMS code entry step of the Gosuslugi identification flow. It inflates the layout,
 * wraps the title and pin widgets in a DigitalCodeWrapper, and binds that wrapper to the view
 * model's codeField. The submit button calls viewModel.submit and is enabled only while the form
 * is reported valid. The cancel button opens the cancel-process dialog with
 * viewModel.cancelProcess as its action. Incoming state goes to the view model.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view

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
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendSmsCodeViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils

class GosuslugiIdentSendSmsCodeFragment :
    BaseGosuslugiIdentPageFragment<IGosuslugiIdentSendSmsCodeViewModel, GosuslugiIdentViewState.SendSmsCodeViewState>() {

    override val tagIsUsedForAnalytics = true

    private lateinit var digitalCodeWrapper: DigitalCodeWrapper
    private lateinit var submitBtn: Button
    private lateinit var cancelBtn: Button

    /**
     * State is not applied to views here; it is passed straight to the view model.
     */
    override fun updateState(state: GosuslugiIdentViewState.SendSmsCodeViewState) {
        viewModel.updateState(state)
    }

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.f_gosuslugi_ident_send_sms_code, container, false)
        // initViews must run before setupViews, because setupViews reads the lateinit buttons that
        // initViews assigns; swapping them throws UninitializedPropertyAccessException.
        initViews(v)
        setupViews()

        return v
    }

    private fun initViews(v: View) {
        val pinTitleWidget = v.findViewById<DigitalCodeTitleWidget>(R.id.title)
        val pinWidget = v.findViewById<PinWidget>(R.id.pin)

        cancelBtn = v.findViewById(R.id.cancel_btn)
        submitBtn = v.findViewById(R.id.submit_btn)

        // Only the title and pin widgets are wrapped; the third argument is passed as null.
        digitalCodeWrapper = DigitalCodeWrapper(pinTitleWidget, pinWidget, null)
    }

    private fun setupViews() {
        submitBtn.setOnClickListener {
            viewModel.submit()
        }
        cancelBtn.setOnClickListener {
            RedIdentProcessDialogUtils.showCancelProcessDialog(router, viewModel::cancelProcess)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs createUi to have assigned digitalCodeWrapper before this runs, otherwise the
        // lateinit read throws.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun createBindings(): List<IViewBinding> {
        val wrapper = digitalCodeWrapper
        val smsCodeField = viewModel.codeField
        // Returns a single binding that pairs the pin wrapper with viewModel.codeField; like
        // onViewCreated, it needs createUi to have run first.
        return listOf(CodeConfirmWrapperBinding(wrapper, smsCodeField))
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Submit stays disabled while the form is invalid, so it can only be clicked with a valid
        // form.
        submitBtn.isEnabled = isValidForm
    }

    companion object {
        /**
         * Factory with no arguments; no bundle parameters are set on the fragment.
         */
        fun instantiate() = GosuslugiIdentSendSmsCodeFragment()
    }
}
