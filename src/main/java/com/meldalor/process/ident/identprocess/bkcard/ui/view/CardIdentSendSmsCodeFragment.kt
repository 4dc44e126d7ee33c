/*
 * Shows the SMS-code page of the card identification flow on top of the base page fragment,
 * driving an ICardIdentSendSmsCodeViewModel. createUi inflates the layout, looks up the widgets
 * and attaches click handlers before returning the root, and onViewCreated then focuses the code
 * entry. The code widgets are tied to the view model's codeField through a
 * CodeConfirmWrapperBinding. Form validity toggles the submit button. Submit calls the view model
 * directly, while cancel goes through a dialog that receives a cancelProcess reference.
 */
package com.meldalor.process.ident.identprocess.bkcard.ui.view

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
import com.meldalor.process.ident.identprocess.bkcard.ui.view.data.CardIdentViewState
import com.meldalor.process.ident.identprocess.bkcard.ui.viewmodel.ICardIdentSendSmsCodeViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils

class CardIdentSendSmsCodeFragment : BaseCardIdentPageFragment<ICardIdentSendSmsCodeViewModel, CardIdentViewState.SendSmsCodeViewState>() {

    /* Fields */
    private lateinit var submitBtn: Button
    private lateinit var cancelBtn: Button
    /**
     * Assigned in initViews together with both buttons, so none of them may be touched before
     * createUi has run. An earlier access throws UninitializedPropertyAccessException.
     */
    private lateinit var digitalCodeWrapper: DigitalCodeWrapper


    companion object {
        fun instantiate(): CardIdentSendSmsCodeFragment = CardIdentSendSmsCodeFragment()
    }

    override val tagIsUsedForAnalytics: Boolean = true

    /**
     * initViews must come before setupViews, since the listeners are set on the lateinit buttons
     * that initViews assigns.
     */
    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.f_card_ident_send_sms_code, container, false)
        initViews(root)
        setupViews()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        digitalCodeWrapper.requestFocusAndShowKeyboard()
    }

    override fun updateState(state: CardIdentViewState.SendSmsCodeViewState) {
        viewModel.updateState(state)
    }

    override fun createBindings(): List<IViewBinding> {
        val codeField = viewModel.codeField
        return listOf(
            CodeConfirmWrapperBinding(digitalCodeWrapper, codeField)
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    override fun requiresToolbarDivider(): Boolean = true
    
    /* Private */
    private fun initViews(root: View) {
        val title: DigitalCodeTitleWidget = root.findViewById(R.id.title)
        val pinWidget: PinWidget = root.findViewById(R.id.pin)

        cancelBtn = root.findViewById(R.id.cancel_btn)
        submitBtn = root.findViewById(R.id.submit_btn)

        // The third argument is left null, so the wrapper gets only the title and pin views.
        digitalCodeWrapper = DigitalCodeWrapper(
            title,
            pinWidget,
            null
        )
    }

    private fun setupViews() {
        submitBtn.setOnClickListener {
            viewModel.submit()
        }

        cancelBtn.setOnClickListener {
            // The cancel button does not stop the process itself; it passes the view model's
            // cancelProcess to the dialog as a reference.
            RedIdentProcessDialogUtils.showCancelProcessDialog(
                router,
                CardIdentSendSmsCodeCancelProcessReference(viewModel)
            )
        }
    }
}
