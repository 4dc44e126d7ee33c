/*
 * Runs the SMS code entry step of a phone change and passes the typed code to the view model,
 * which handles submit and cancel. createUi inflates the layout, then initViews wraps the title
 * and pin widgets in a DigitalCodeWrapper and setupViews attaches the button handlers. The
 * lateinit fields are set only in initViews, so createUi must run before onViewCreated or
 * createBindings touch them.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.meldalor.core.commons.ui.widget.digitalcode.PinWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeTitleWidget
import com.meldalor.core.impl.fon.ui.widget.digitalcode.DigitalCodeWrapper
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.phonechange.impl.fon.ru.R
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.IPhoneChangeSendSmsCodeViewModel
import com.meldalor.process.commons.fon.ui.bindings.codeconfirm.frontend.CodeConfirmWrapperBinding
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding

class PhoneChangeSendSmsCodeFragment :
    BasePhoneChangePageFragment<
            IPhoneChangeSendSmsCodeViewModel,
            PhoneChangeViewState.SendSmsCodeViewState>() {

    companion object {
        fun instantiate(): PhoneChangeSendSmsCodeFragment {
            return PhoneChangeSendSmsCodeFragment()
        }
    }

    override val tagIsUsedForAnalytics: Boolean = true

    private lateinit var cancelBtn: Button
    private lateinit var nextBtn: Button
    private lateinit var digitalCodeWrapper: DigitalCodeWrapper

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.f_phone_change_send_sms_code,
            container,
            false
        )

        // initViews must run before setupViews, because setupViews reads the buttons it assigns.
        initViews(rootView)
        setupViews()

        return rootView
    }

    private fun initViews(rootView: View) {
        val titleWidget: DigitalCodeTitleWidget = rootView.findViewById(R.id.title)
        val pinWidget: PinWidget = rootView.findViewById(R.id.pin)

        cancelBtn = rootView.findViewById(R.id.cancel_btn)
        nextBtn = rootView.findViewById(R.id.submit_btn)

        digitalCodeWrapper = DigitalCodeWrapper(
            titleWidget,
            pinWidget,
            null,
        )
    }

    private fun setupViews() {
        // The keyboard is hidden first, then the view model submits the entered code.
        nextBtn.setOnClickListener {
            digitalCodeWrapper.hideKeyboard()
            viewModel.submit()
        }

        cancelBtn.setOnClickListener {
            // Cancelling goes through a confirmation dialog, which receives cancelProcess as its
            // callback.
            showCancelProcessDialog(viewModel::cancelProcess)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focuses the code field and opens the keyboard once the view exists.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun updateState(state: PhoneChangeViewState.SendSmsCodeViewState) {
        // Incoming state is handed straight to the view model, and the fragment keeps no copy.
        viewModel.updateState(state)
    }

    override fun createBindings(): List<IViewBinding> {
        val codeField = viewModel.codeField
        // This single binding connects the pin input to codeField, which is how the typed code
        // reaches the view model.
        return listOf(CodeConfirmWrapperBinding(digitalCodeWrapper, codeField))
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Submit is clickable only while the form is reported valid.
        nextBtn.isEnabled = isValidForm
    }

    override fun requiresToolbarDivider(): Boolean = true
}
