/*
 * First page of a phone change, where the user adds a phone or enters a new number to get a
 * confirmation code. createUi inflates the layout, caches the views, and wires the clicks and
 * view-model observers. createBindings ties the current-phone, phone and phone-code inputs to
 * their view-model fields. The view model drives widget visibility, the country-code dialog and
 * form validity, and form validity enables the send-code button. Each view state sets the label
 * text and focuses the phone input.
 */
package com.meldalor.phonechange.impl.fon.ru.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.solrerix.ui.core.common.ext.hideKeyboard
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.requestFocusAndShowKeyboard
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SingleSelectContentCreator
import com.meldalor.core.phonemask.api.domain.data.PhoneFormat
import com.meldalor.core.phonemask.impl.fon.ui.widget.PhoneInputWidget
import com.meldalor.phonechange.api.ui.data.PhoneFlowType
import com.meldalor.phonechange.commons.fon.ui.view.data.PhoneChangeViewState
import com.meldalor.phonechange.impl.fon.ru.R
import com.meldalor.phonechange.impl.fon.ru.ui.data.PhoneFormatData
import com.meldalor.phonechange.impl.fon.ru.ui.viewmodel.IPhoneChangeCreateProcessViewModel
import com.meldalor.process.commons.ui.binding.base.frontend.IViewBinding
import com.meldalor.process.commons.ui.binding.text.frontend.TextViewBinding
import com.google.android.material.textfield.TextInputLayout

/**
 * Начало смены телефона
 * добавление телефона или номера подтверждения
 *
 */
class PhoneChangeCreateProcessFragment :
    BasePhoneChangePageFragment<IPhoneChangeCreateProcessViewModel, PhoneChangeViewState.CreateProcessViewState>() {

    companion object {
        fun instantiate(): PhoneChangeCreateProcessFragment {
            return PhoneChangeCreateProcessFragment()
        }
    }

    override val tagIsUsedForAnalytics: Boolean = true

    /**
     * These views are assigned in initViews. Reading any of them before createUi has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentPhoneEt: EditText
    private lateinit var currentPhoneIl: TextInputLayout
    private lateinit var phoneInputWidget: PhoneInputWidget
    private lateinit var newPhoneLabelTv: TextView
    private lateinit var sendCodeBtn: Button
    private lateinit var changeNumberBtn: Button

    override fun createUi(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.f_phone_change_create_process, container, false)

        // This must come before setupViews, which reads the lateinit views.
        initViews(view)
        setupViews()

        return view
    }

    private fun initViews(view: View) {
        currentPhoneEt = view.findViewById(R.id.current_phone_et)
        currentPhoneIl = view.findViewById(R.id.current_phone_il)
        phoneInputWidget = view.findViewById(R.id.phone_input_widget)
        newPhoneLabelTv = view.findViewById(R.id.new_phone_label_tv)
        sendCodeBtn = view.findViewById(R.id.send_code_btn)
        changeNumberBtn = view.findViewById(R.id.change_number_btn)
    }

    private fun setupViews() {
        sendCodeBtn.setOnClickListener {
            // The keyboard is closed before the view model handles the send-code request.
            phoneInputWidget.phoneEt.hideKeyboard()
            viewModel.acceptCreateProcess()
        }

        changeNumberBtn.setOnClickListener {
            // The view model is told first, then focus moves to the new-phone field with the
            // keyboard opened.
            viewModel.onChangeNumberClick()
            phoneInputWidget.phoneEt.requestFocusAndShowKeyboard()
        }

        viewModel.phoneInputState.observe(viewLifecycleOwner) { state ->
            phoneInputWidget.acceptState(state, viewModel::openPhoneCodeChooser)
        }

        viewModel.phoneCodeDialogEvent.observe(viewLifecycleOwner) { countries ->
            showPhoneCodesDialog(countries)
        }

        // The change-number button and the new-phone label take turns: true shows the button and
        // hides the label, and false does the opposite.
        viewModel.changeNumberButtonVisibility.observe(viewLifecycleOwner) { isVisible ->
            if (isVisible) {
                // Visibility is written only when it differs from the current value.
                if (!changeNumberBtn.isVisible) changeNumberBtn.visibility = View.VISIBLE
            } else if (!changeNumberBtn.isGone) {
                changeNumberBtn.visibility = View.GONE
            }
            if (!isVisible) {
                if (!newPhoneLabelTv.isVisible) newPhoneLabelTv.visibility = View.VISIBLE
            } else if (!newPhoneLabelTv.isGone) {
                newPhoneLabelTv.visibility = View.GONE
            }
        }

        viewModel.changePhoneInputWidgetVisibility.observe(viewLifecycleOwner) { visible ->
            if (visible) {
                if (!phoneInputWidget.isVisible) phoneInputWidget.visibility = View.VISIBLE
            } else if (!phoneInputWidget.isGone) {
                phoneInputWidget.visibility = View.GONE
            }
            // The hint is reset on every emission, whatever the visibility value is.
            currentPhoneEt.setHint(R.string.phone_change_old_phone)
        }
    }

    /**
     * These bindings are built from the cached views, so this has to run after createUi.
     */
    override fun createBindings(): List<IViewBinding> = listOf(
        TextViewBinding(currentPhoneEt, viewModel.currentPhoneField, textInputLayout = currentPhoneIl),
        TextViewBinding(phoneInputWidget.phoneEt, viewModel.phoneField, textInputLayout = phoneInputWidget.phoneIl),
        TextViewBinding(phoneInputWidget.phoneCodeEt, viewModel.phoneCodeField, textInputLayout = phoneInputWidget.phoneCodeIl),
    )

    override fun updateState(state: PhoneChangeViewState.CreateProcessViewState) {
        // The state goes to the view model first, then the phone field is focused and the label is
        // set. The ADD flow shows the input label; any other type shows the new-phone label.
        viewModel.updateState(state)
        phoneInputWidget.phoneEt.requestFocusAndShowKeyboard()
        newPhoneLabelTv.setText(
            if (state.type == PhoneFlowType.ADD)
                R.string.phonechange_create_process_phone_input_phone_label
            else
                R.string.phone_change_new_phone
        )
    }

    override fun onIsFormValidChanged(isValidForm: Boolean) {
        // Sending the code is possible only while the form reports that it is valid.
        sendCodeBtn.isEnabled = isValidForm
    }

    private fun showPhoneCodesDialog(phoneCodes: List<PhoneFormatData>) {
        // Declared before the config so the primary button's lambda can read the selection of the
        // creator assigned below. The lambda runs on click, after that assignment.
        var creator: SingleSelectContentCreator<PhoneFormat>? = null

        fun createConfig() = DialogContentConfig.Builder().apply {
            title = IStringVO.Resource(R.string.phonechange_create_process_country_dialog_title)
            addPrimaryButton(IStringVO.Resource(R.string.general_proceed), dismissOnClick = true) {
                // If no item is selected, nothing is sent to the view model.
                creator?.selectedPayload?.let { viewModel.selectPhoneCode(it) }
            }
        }.build()

        fun createItems(): List<SingleSelectContentCreator.Item<PhoneFormat>> = phoneCodes.map { phoneCodeData ->
            SingleSelectContentCreator.Item(phoneCodeData.title, phoneCodeData.payload)
        }

        // Preselects the first entry flagged isSelected. If no entry is flagged this is null, and
        // the dialog opens with nothing selected.
        fun findKey(): PhoneFormat? = phoneCodes.find { it.isSelected }?.payload

        val config = createConfig()

        val items = createItems()
        val key = findKey()
        creator = SingleSelectContentCreator(config, items, selected = key)

        // The dialog is obtained from the router and shown at once.
        router.obtainDialog(creator).show()
    }

    override fun requiresToolbarDivider() = true

}
