/*
 * Builds the screen where the user types the SMS code for a phone number change. createUi inflates
 * the layout, takes the title, pin widget and two buttons from it, and puts the title and pin into
 * one DigitalCodeWrapper. Clicks on the buttons go to the view model's submit and cancel. A
 * binding links the wrapper to the view model's codeField, and form validity switches the next
 * button on or off.
 */
package com.meldalor.process.phonechange.ui.view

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
import com.meldalor.process.phonechange.ui.view.data.PhoneChangeViewState
import com.meldalor.process.phonechange.ui.viewmodel.IPhoneChangeSendSmsCodeViewModel
import com.meldalor.utils.KeyboardHelper

/**
 * Typed to IPhoneChangeSendSmsCodeViewModel and SendSmsCodeViewState, so updateState only receives
 * the SMS code states, Default or Cps.
 */
class PhoneChangeSendSmsCodeFragment :
    BasePhoneChangePageFragment<IPhoneChangeSendSmsCodeViewModel, PhoneChangeViewState.SendSmsCodeViewState>() {

    private lateinit var digitalCodeWrapper: DigitalCodeWrapper
    private lateinit var cancelBtn: Button
    private lateinit var nextBtn: Button

    override val tagIsUsedForAnalytics: Boolean = true

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.f_phone_change_send_sms_code, container, false)
        // initViews must run before setupViews, because setupViews reads the lateinit buttons and
        // wrapper, and reading them unassigned throws UninitializedPropertyAccessException.
        initViews(view)
        setupViews()
        return view
    }

    private fun initViews(view: View) {
        val titleWidget = view.findViewById<DigitalCodeTitleWidget>(R.id.title)
        val pinWidget = view.findViewById<PinWidget>(R.id.pin)
        cancelBtn = view.findViewById(R.id.cancel_btn)
        nextBtn = view.findViewById(R.id.submit_btn)

        // The wrapper holds the pin widget that the keyboard, focus and binding code below all
        // use.
        digitalCodeWrapper = DigitalCodeWrapper(
            titleWidget,
            pinWidget,
            null
        )
    }

    private fun setupViews() {
        nextBtn.setOnClickListener {
            // The keyboard is hidden before submit, so it does not stay open over whatever follows
            // submission.
            KeyboardHelper.hideKeyboard(digitalCodeWrapper.pinWidget)
            viewModel.submit()
        }
        cancelBtn.setOnClickListener {
            viewModel.cancel()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus is asked for only after super.onViewCreated, once the inflated view belongs to the
        // fragment.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun updateState(state: PhoneChangeViewState.SendSmsCodeViewState) {
        // The fragment keeps no copy of the state; each new state goes straight to the view model.
        viewModel.updateState(state)
    }

    override fun createBindings(): List<IViewBinding> {
        // This reads digitalCodeWrapper, so it only works after createUi has assigned it.
        return listOf(
            CodeConfirmWrapperBinding(
                digitalCodeWrapper,
                viewModel.codeField
            )
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Called with false, the submit click listener cannot fire until the form is valid again.
        nextBtn.isEnabled = isValidForm
    }

    override fun requiresToolbarDivider(): Boolean = true

    companion object {
        fun instantiate(): PhoneChangeSendSmsCodeFragment = PhoneChangeSendSmsCodeFragment()
    }
}
