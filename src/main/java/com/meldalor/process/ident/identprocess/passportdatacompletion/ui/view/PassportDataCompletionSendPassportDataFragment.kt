/*
 * Shows the passport data page of the completion flow. It inflates a form for passport number,
 * issue date, department code and department name, ties each input to a view model field through a
 * binding, and lets the base class switch the submit button through onIsFormValidChanged. Taps on
 * the department inputs ask the view model to open a separate input step. The values from that
 * step come back through a backstack message and fill the two department fields. createBindings
 * reads the lateinit views, so it can only run after createUi has assigned them.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.vo.StringVO
import com.meldalor.core.widget.inputlayout.DateTimePickerTextInputLayout
import com.meldalor.data.controller.contract.IClock
import com.meldalor.process.core.ui.binding.core.frontend.IViewBinding
import com.meldalor.process.core.ui.binding.datetime.frontend.DateTimeBinding2
import com.meldalor.process.core.ui.binding.text.frontend.TextViewBinding
import com.meldalor.process.ident.identprocess.common.ui.view.data.PassportDataPayload
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.data.PassportDataCompletionViewState
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.viewmodel.IPassportDataCompletionSendPassportDataViewModel
import com.meldalor.process.ident.ui.helper.RedIdentProcessDialogUtils
import com.gojuno.koptional.Optional
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

class PassportDataCompletionSendPassportDataFragment :
    BasePassportDataCompletionPageFragment<IPassportDataCompletionSendPassportDataViewModel, PassportDataCompletionViewState.SendPassportDataViewState>() {

    override val tagIsUsedForAnalytics: Boolean
        get() = true

    private lateinit var noticeTv: TextView
    private lateinit var passportNumEt: EditText
    private lateinit var passportNumIl: TextInputLayout
    private lateinit var passportIssuedDateEt: EditText
    private lateinit var passportIssuedDateIl: DateTimePickerTextInputLayout
    private lateinit var passportDptCodeEt: EditText
    private lateinit var passportDptCodeIl: TextInputLayout
    private lateinit var passportDptNameEt: EditText
    private lateinit var passportDptNameIl: TextInputLayout
    private lateinit var submitBtn: Button
    private lateinit var cancelBtn: View

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.f_passport_data_completion_send_passport_data, container, false)

        // Views must be looked up before setupViews, which dereferences every lateinit view field.
        initViews(view)
        setupViews()

        return view
    }

    private fun initViews(view: View) {
        noticeTv = view.findViewById(R.id.notice_tv)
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
        // Checking first skips a visibility write when the button is already gone; either way the
        // cancel action is not shown on this page.
        if (!cancelBtn.isGone) {
            cancelBtn.visibility = View.GONE
        }

        // The date picker takes its current time from the injected clock, so injection must have
        // finished before createUi runs.
        passportIssuedDateIl.setCurrentTimeMillisMethod(clock::currentTimeMillis)
        // The layout itself takes the tap and asks the view model to open the full passport input
        // with focus on the department code.
        passportDptCodeIl.setOnClickListener {
            viewModel.showPassportDataInput(PassportDataPayload.InitialFocus.DPT_CODE)
        }
        passportDptNameIl.setOnClickListener {
            viewModel.showPassportDataInput(PassportDataPayload.InitialFocus.DPT_NAME)
        }
        cancelBtn.setOnClickListener {
            RedIdentProcessDialogUtils.showCancelProcessDialog(
                router = router,
                viewModel::cancelProcess
            )
        }
        // Submit starts disabled and is enabled only once onIsFormValidChanged reports a valid
        // form.
        submitBtn.isEnabled = false
        submitBtn.setOnClickListener {
            viewModel.submit()
        }

        // Observing with viewLifecycleOwner ties the notice updates to this view's lifetime, so
        // they stop when the view is destroyed.
        viewModel.noticeText.observe(viewLifecycleOwner, this::updateNotice)
    }

    override fun requiresToolbarDivider(): Boolean {
        return true
    }

    override fun createBindings(): List<IViewBinding> {
        // The first binding's converter removes every whitespace run, so "45 12 345678" reaches
        // the backend as "4512345678".
        return listOf(
            TextViewBinding(
                backend = viewModel.passportNumField,
                field = passportNumEt,
                // Passport number is validated without whitespace
                valueConverter = { value -> value.replace("\\s+".toRegex(), "") },
                textInputLayout = passportNumIl
            ),
            DateTimeBinding2(
                passportIssuedDateEt,
                textInputLayout = passportIssuedDateIl,
                backend = viewModel.passportIssuedDateField,
            ),
            TextViewBinding(
                backend = viewModel.passportDptCodeField,
                field = passportDptCodeEt,
                textInputLayout = passportDptCodeIl,
            ),
            TextViewBinding(
                backend = viewModel.passportDptNameField,
                field = passportDptNameEt,
                textInputLayout = passportDptNameIl,
            )
        )
    }


    override fun onIsFormValidChanged(isValidForm: Boolean) {
        submitBtn.isEnabled = isValidForm
    }

    /**
     * The new page state is handed to the view model unchanged.
     */
    override fun updateState(state: PassportDataCompletionViewState.SendPassportDataViewState) {
        viewModel.updateState(state)
    }

    private fun updateNotice(textOpt: Optional<StringVO>) {
        // An empty Optional gives null here; otherwise the StringVO is resolved to text with the
        // fragment's context.
        val text = textOpt.toNullable()?.get(requireContext())
        if (text == null) {
            // Null text hides the notice, and non-null text sets it and shows it; visibility is
            // written only when it differs from the target.
            if (!noticeTv.isGone) {
                noticeTv.visibility = View.GONE
            }
        } else {
            noticeTv.text = text
            if (!noticeTv.isVisible) {
                noticeTv.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        fun instantiate(): PassportDataCompletionSendPassportDataFragment {
            return PassportDataCompletionSendPassportDataFragment()
        }
    }

    /**
     * Each department value is written only if its key is present in the returned bundle, so a
     * missing key keeps that field's current text.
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
     * Injected before the view is built, because setupViews passes its currentTimeMillis to the
     * date picker.
     */
    @Inject
    protected lateinit var clock: IClock
}
