/*
 * Shows a form that collects a person's name, birth date and passport details, and ties each input
 * to a matching field on the view model. createUi inflates the layout, resolves every view into
 * the lateinit fields, then wires up the listeners, and createBindings later pairs each EditText
 * with its backend field. The submit button is enabled only while the base class reports a valid
 * form. Department code and name can also arrive as strings in a bundle, which are written
 * straight into their edit texts.
 */
package com.meldalor.process.ident.identprocess.gosuslugi.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import com.meldalor.R
import com.meldalor.core.widget.inputlayout.DateTimePickerTextInputLayout
import com.meldalor.data.controller.contract.IClock
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.datetime.frontend.DateTimeBinding2
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.gosuslugi.ui.view.data.GosuslugiIdentViewState
import com.meldalor.process.ident.identprocess.gosuslugi.ui.viewmodel.IGosuslugiIdentSendPassportDataViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

class GosuslugiIdentSendPassportDataFragment :
    BaseGosuslugiIdentPageFragment<IGosuslugiIdentSendPassportDataViewModel, GosuslugiIdentViewState.SendPassportDataDataViewState>() {

    companion object {
        /**
         * Takes no arguments, so the screen starts empty and all of its data comes from the view
         * model and the bindings.
         */
        fun instantiate() = GosuslugiIdentSendPassportDataFragment()
    }

    /**
     * Must be injected before createUi runs, because setupViews passes its method reference to the
     * issued-date picker.
     */
    @Inject
    protected lateinit var clock: IClock

    override val tagIsUsedForAnalytics = true

    /**
     * Every view field below is assigned in initViews. Reading one before createUi has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firstNameIl: TextInputLayout
    private lateinit var firstNameEt: EditText
    private lateinit var lastNameIl: TextInputLayout
    private lateinit var lastNameEt: EditText
    private lateinit var middleNameIl: TextInputLayout
    private lateinit var middleNameEt: EditText

    private lateinit var birthDateIl: TextInputLayout
    private lateinit var birthDateEt: EditText

    private lateinit var passportNumIl: TextInputLayout
    private lateinit var passportNumEt: EditText
    private lateinit var passportIssuedDateIl: DateTimePickerTextInputLayout
    private lateinit var passportIssuedDateEt: EditText

    private lateinit var passportDptCodeIl: TextInputLayout
    private lateinit var passportDptCodeEt: EditText

    private lateinit var passportDptNameIl: TextInputLayout
    private lateinit var passportDptNameEt: EditText

    private lateinit var cancelBtn: View
    private lateinit var submitBtn: Button

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passing false for attachToRoot leaves attaching the returned view to the caller.
        val view = inflater.inflate(R.layout.f_gosuslugi_ident_send_passport_data, container, false)
        // The order matters here: setupViews reads the lateinit fields, so initViews has to fill
        // them first.
        initViews(view)
        setupViews()
        return view
    }

    private fun initViews(view: View) {
        firstNameIl = view.findViewById(R.id.first_name_il)
        firstNameEt = view.findViewById(R.id.first_name_et)
        firstNameEt = view.findViewById(R.id.first_name_et)
        firstNameIl = view.findViewById(R.id.first_name_il)

        lastNameEt = view.findViewById(R.id.last_name_et)
        lastNameIl = view.findViewById(R.id.last_name_il)

        middleNameEt = view.findViewById(R.id.middle_name_et)
        middleNameIl = view.findViewById(R.id.middle_name_il)

        birthDateEt = view.findViewById(R.id.birthdate_et)
        birthDateIl = view.findViewById(R.id.birthdate_il)

        passportNumEt = view.findViewById(R.id.passport_num_et)
        passportNumIl = view.findViewById(R.id.passport_num_il)

        passportIssuedDateEt = view.findViewById(R.id.passport_issued_date_et)
        passportIssuedDateIl = view.findViewById(R.id.passport_issued_date_il)

        passportDptCodeEt = view.findViewById(R.id.passport_issued_dpt_code_et)
        passportDptCodeIl = view.findViewById(R.id.passport_issued_dpt_code_il)

        passportDptNameEt = view.findViewById(R.id.passport_issued_dpt_name_et)
        passportDptNameIl = view.findViewById(R.id.passport_issued_dpt_name_il)

        submitBtn = view.findViewById(R.id.submit_btn)

        cancelBtn = view.findViewById(R.id.cancel_btn)
    }

    private fun setupViews() {
        // The picker asks the injected clock for the current time instead of reading the system
        // time itself.
        passportIssuedDateIl.setCurrentTimeMillisMethod(clock::currentTimeMillis)

        // Tapping the layout does not edit the field in place. It asks the view model to open
        // passport data input, and the enum tells it which field should get focus first.
        passportDptCodeIl.setOnClickListener {
            viewModel.showPassportDataInput(PassportDataPayload.InitialFocus.DPT_CODE)
        }

        passportDptNameIl.setOnClickListener {
            viewModel.showPassportDataInput(PassportDataPayload.InitialFocus.DPT_NAME)
        }

        // Cancelling first shows a confirmation dialog. cancelProcess is handed over as a
        // callback, so it runs only if the dialog invokes it.
        cancelBtn.setOnClickListener {
            RedIdentProcessDialogUtils.showCancelProcessDialog(
                router = router,
                viewModel::cancelProcess
            )
        }

        submitBtn.apply {
            // The button label is set here in code rather than taken from the layout.
            setText(R.string.ident_gosuslugi_confirm_action)
            setOnClickListener {
                viewModel.submit()
            }
        }
    }

    /**
     * Submit availability follows form validity exactly, so an invalid form can never be submitted
     * from the button.
     */
    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    /**
     * The fragment keeps no state of its own and passes each new state straight to the view model.
     */
    override fun updateState(state: GosuslugiIdentViewState.SendPassportDataDataViewState) {
        viewModel.updateState(state)
    }

    /**
     * Uses one binding per input, eight in all. The passport number converter removes every run of
     * whitespace, so "45 12 345678" becomes "4512345678". Birth date uses a plain text binding,
     * while the issued date uses DateTimeBinding2 together with its picker layout.
     */
    override fun createBindings(): List<IViewBinding> {
        return listOf(
            TextViewBinding(
                field = firstNameEt,
                backend = viewModel.firstNameField,
                textInputLayout = firstNameIl
            ),

            TextViewBinding(
                field = lastNameEt,
                backend = viewModel.lastNameField,
                textInputLayout = lastNameIl
            ),

            TextViewBinding(
                field = middleNameEt,
                backend = viewModel.middleNameField,
                textInputLayout = middleNameIl
            ),

            TextViewBinding(
                field = birthDateEt,
                backend = viewModel.birthdayField,
                textInputLayout = birthDateIl
            ),

            TextViewBinding(
                field = passportNumEt,
                backend = viewModel.passportNumField,
                valueConverter = { it.replace("\\s+".toRegex(), "") },
                textInputLayout = passportNumIl
            ),

            DateTimeBinding2(
                passportIssuedDateEt,
                textInputLayout = passportIssuedDateIl,
                backend = viewModel.passportIssuedDateField
            ),

            TextViewBinding(
                field = passportDptCodeEt,
                backend = viewModel.passportDptCodeField,
                textInputLayout = passportDptCodeIl
            ),

            TextViewBinding(
                field = passportDptNameEt,
                backend = viewModel.passportDptNameField,
                textInputLayout = passportDptNameIl
            ),
        )
    }

    /**
     * Each key is handled on its own. A missing key, or a null value, leaves that field's current
     * text unchanged.
     */
    override fun onBackstackMessageDispatched(bundle: Bundle) {
        bundle.getString("dpt_code")?.let {
            passportDptCodeEt.setText(it)
        }

        bundle.getString("dpt_name")?.let {
            passportDptNameEt.setText(it)
        }
    }

    /**
     * Asks for a divider under the toolbar on this screen.
     */
    override fun requiresToolbarDivider(): Boolean = true
}
