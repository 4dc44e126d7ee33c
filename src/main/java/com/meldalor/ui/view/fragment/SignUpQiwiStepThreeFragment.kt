/*
 * The third sign-up step collects a document type, a passport number and the passport's issue
 * date, and passes each to the view model. setupUi builds a date picker that opens when the date
 * field is tapped, and it starts the number field with the Russian passport mask. setupObservers
 * sends number edits, the spinner selection and parsed dates to the view model. It also listens
 * for document type changes, which reset the number field's mask and digit mode. showRules either
 * shows the rules view or confirms the rules on the user's behalf.
 */
package com.meldalor.ui.view.fragment

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.ui.view.custom.DocType
import com.meldalor.ui.view.custom.view.RulesView
import com.meldalor.ui.view.custom.view.input.FormEditText
import com.meldalor.ui.view.custom.view.input.FormSpinnerView
import com.meldalor.ui.viewmodel.contract.IPassportDetailsViewModel
import com.meldalor.android.extension.ui.visible
import kotlinx.android.synthetic.main.f_sign_up_qiwi_3.*
import java.util.Calendar
import javax.inject.Inject

class SignUpQiwiStepThreeFragment :
    BaseRulesProcessInnerFragment<IPassportDetailsViewModel, IPassportDetailsViewModel.Bundle>() {

    /**
     * Stays null until setupUi runs; the click listener uses a safe call, so a tap before then
     * does nothing.
     */
    private var dateDialog: DatePickerDialog? = null

    @Inject
    lateinit var dateFormatFactory: DateFormatFactory

    override val nextButton: TextView get() = f_sign_up_qiwi_3_next

    override val cancelButton: TextView get() = f_sign_up_qiwi_3_cancel

    private val documetType: FormSpinnerView
        get() = f_sign_up_qiwi_3_doc_type

    override val rulesConfirmation: RulesView get() = f_sign_up_qiwi_3_rules

    private val passport: FormEditText
        get() = f_sign_up_qiwi_3_passport

    private val passportTimeStamp: FormEditText
        get() = f_sign_up_qiwi_3_passport_timestamp

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.f_sign_up_qiwi_3, null)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        val calendar = Calendar.getInstance()
        // The picker opens on today's date, taken from a Calendar created at setup time.
        dateDialog = DatePickerDialog(
            baseActivity,
            object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
                    val calendar = Calendar.getInstance()
                    // DatePicker reports a zero-based month, as Calendar expects, so it is passed
                    // unchanged; the time of day stays at its current value.
                    calendar.set(year, month, day)

                    val timeInMillis: Long = calendar.timeInMillis

                    passportTimeStamp.setText(dateFormatFactory.getDateWithYear().format(timeInMillis))
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Turning off focus in touch mode stops the keyboard from opening, so a tap reaches the
        // click listener and shows the dialog.
        passportTimeStamp.inputEt.isFocusableInTouchMode = false
        passportTimeStamp.inputEt.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dateDialog?.show()
            }
        })
        // Four digits, a space, then six digits, which matches the RUSSIAN_PASSPORT branch below.
        passport.addMask("#### ######")
    }

    override fun setupObservers() {
        super.setupObservers()
        passport.listenForErrors("passport").textChanges.reactOnUi(viewModel::acceptPassportDetails)
        documetType.getSelectedItem().runAsync(viewModel::acceptDocType)
        // distinctUntilChanged stops a repeat of the same type from wiping the entered number; any
        // other type leaves the field as it is.
        viewModel.docType.distinctUntilChanged().reactOnUi { docType ->
            when (docType) {
                DocType.RUSSIAN_PASSPORT -> {
                    passport.clearText()
                    passport.addMask("#### ######")
                    passport.useDigits = true
                }
                DocType.FOREIGN_PASSPORT -> {
                    passport.clearText()
                    passport.removeMask()
                    passport.useDigits = false
                }
                else -> {
                }
            }
        }

        // Dates that fail to parse are reported as 0
        passportTimeStamp.listenForErrors("timestamp").textChanges.skip(1).map {
            dateFormatFactory.getDateWithYear().parse(it)
        }.onErrorReturn {
            0
        }.reactOnUi(viewModel::acceptTimestamp)
    }

    /**
     * Setting true only shows the rules; setting false confirms the rules right away, so the user
     * never sees them.
     */
    var showRules: Boolean = false
        set(value) {
            field = value
            if (field) {
                rulesConfirmation.visible()
            } else {
                viewModel.acceptRulesConfirmation(true)
            }
        }

    companion object {
        /**
         * No arguments are attached; the fragment gets its data through its view model.
         */
        fun instantiate(): SignUpQiwiStepThreeFragment {
            val f = SignUpQiwiStepThreeFragment()
            return f
        }
    }
}
