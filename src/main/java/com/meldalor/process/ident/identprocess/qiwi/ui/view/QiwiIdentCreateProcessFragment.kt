/*
 * Inflates the create-process screen, where the user enters a phone number, ticks an agreement
 * checkbox and submits. The phone field and checkbox are bound to the view model's phoneField and
 * agreementField. The checkbox's action callback goes to showScreenByType, and the button calls
 * submit. The submit button is enabled only while onIsFormValidChanged reports a valid form. The
 * lateinit views are assigned in initViews, so they must not be touched before createUi has run.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.meldalor.DebugConfig
import com.meldalor.R
import com.meldalor.core.ui.view.custom.view.input.edittextmasks.PhoneMask
import com.meldalor.core.impl.fon.ui.input.edittextmasks.applyMask
import com.meldalor.core.widget.inputlayout.CustomTextInputLayout
import com.meldalor.process.core.ui.binding.compoundbutton.frontend.CompoundButtonBinding
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.core.ui.widget.CustomCheckboxWidget
import com.meldalor.process.ident.identprocess.qiwi.ui.view.data.QiwiIdentViewState
import com.meldalor.process.ident.identprocess.qiwi.ui.viewmodel.IQiwiIdentCreateProcessViewModel

class QiwiIdentCreateProcessFragment : BaseQiwiIdentPageFragment<IQiwiIdentCreateProcessViewModel, QiwiIdentViewState.CreateProcessViewState>() {

    companion object {
        fun instantiate() = QiwiIdentCreateProcessFragment()
    }

    override val tagIsUsedForAnalytics = true

    private lateinit var phoneIl: CustomTextInputLayout
    private lateinit var phoneEt: EditText
    private lateinit var agreementCb: CustomCheckboxWidget
    private lateinit var submitBtn: Button

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_qiwi_ident_create_process, container, false)
        // Must run before setupViews, which reads the lateinit views assigned here.
        initViews(view)
        setupViews(view)
        return view
    }

    private fun initViews(view: View) {
        with (view) {
            phoneEt = findViewById(R.id.phone_et)
            phoneIl = findViewById(R.id.phone_il)
            agreementCb = findViewById(R.id.checkbox_widget)
            submitBtn = findViewById(R.id.submit_btn)
        }
    }

    private fun setupViews(view: View) {
        // The mask is chosen from whatever text the phone field holds when setupViews runs, before
        // any binding updates it.
        phoneEt.applyMask(PhoneMask.inferFromMarket(phoneEt.text.toString()))
        // The dev prototype build gets a non-static phone input layout; every other build gets a
        // static one.
        if (DebugConfig.devPrototype) {
            phoneIl.setIsStaticText(false)
        } else {
            phoneIl.setIsStaticText(true)
        }

        // The method reference passes the checkbox action's type argument straight to the view
        // model.
        agreementCb.setActionCallback(viewModel::showScreenByType)

        submitBtn.setOnClickListener { viewModel.submit() }
    }

    /**
     * The phone binding also gets the input layout, so phone text and checkbox state flow through
     * viewModel.phoneField and viewModel.agreementField.
     */
    override fun createBindings(): List<IViewBinding> = listOf(
        TextViewBinding(phoneEt, viewModel.phoneField, textInputLayout = phoneIl),
        CompoundButtonBinding(agreementCb, viewModel.agreementField),
    )

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    /**
     * The state is handed to the view model unchanged.
     */
    override fun updateState(state: QiwiIdentViewState.CreateProcessViewState) {
        viewModel.updateState(state)
    }

    override fun requiresToolbarDivider(): Boolean = true
}
