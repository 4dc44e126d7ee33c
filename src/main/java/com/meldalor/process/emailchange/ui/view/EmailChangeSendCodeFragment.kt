/*
 * Code entry page of the email change flow. createUi inflates the layout, wraps the title and PIN
 * widgets in a DigitalCodeWrapper and wires the buttons, and onViewCreated then focuses the code
 * input. createBindings links that wrapper to the view model's codeField, and onIsFormValidChanged
 * enables the submit button. Submit and cancel are both handed to the view model.
 */
package com.meldalor.process.emailchange.ui.view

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
import com.meldalor.process.emailchange.ui.view.data.EmailChangeViewState
import com.meldalor.process.emailchange.ui.viewmodel.IEmailChangeSendCodeViewModel
import com.meldalor.utils.KeyboardHelper

class EmailChangeSendCodeFragment : BaseEmailChangePageFragment<IEmailChangeSendCodeViewModel, EmailChangeViewState.SendCodeViewState>() {

    override val tagIsUsedForAnalytics: Boolean = true

    private lateinit var digitalCodeWrapper : DigitalCodeWrapper
    private lateinit var cancelBtn: Button
    private lateinit var nextBtn: Button

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater
        .inflate(R.layout.f_email_change_send_code, container, false)
        .also {
            initViews(it)
            setupViews()
        }

    private fun initViews(view: View) {
        // Every later step reads digitalCodeWrapper, so it must be assigned here before setupViews
        // and createBindings run.
        digitalCodeWrapper = DigitalCodeWrapper(
            view.findViewById<DigitalCodeTitleWidget>(R.id.title),
            view.findViewById<PinWidget>(R.id.pin),
            null
        )
        cancelBtn = view.findViewById(R.id.cancel_btn)
        nextBtn = view.findViewById(R.id.submit_btn)
    }

    private fun setupViews() {
        nextBtn.setOnClickListener {
            KeyboardHelper.hideKeyboard(digitalCodeWrapper.pinWidget)
            viewModel.submit()
        }
        cancelBtn.setOnClickListener { viewModel.cancel() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super, which has already started observing viewState. It needs
        // digitalCodeWrapper from createUi, or the lateinit access throws.
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    /**
     * States are passed back to the view model rather than rendered here.
     */
    override fun updateState(state : EmailChangeViewState.SendCodeViewState) {
        viewModel.updateState(state)
    }

    override fun createBindings(): List<IViewBinding> = listOf(CodeConfirmWrapperBinding(digitalCodeWrapper, viewModel.codeField))

    /**
     * nextBtn, found by the id submit_btn, is enabled only while the form is reported valid.
     */
    override fun onIsFormValidChanged(isValidForm: Boolean) {
        nextBtn.isEnabled = isValidForm
    }

    override fun requiresToolbarDivider() = true

    companion object {
        fun instantiate() = EmailChangeSendCodeFragment()
    }
}
