/*
 * Collects a new phone number as one step of a process and shows the current number once the view
 * model supplies it. Text typed into the new-number field goes to the view model through runAsync,
 * and the validation errors the view model sends back are shown on that field. setOldPhone hands a
 * number from outside to the view model, which returns it through its oldPhone stream. The
 * old-number field becomes visible only when that stream emits.
 */
package com.meldalor.ui.view.fragment

import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.ui.view.custom.view.input.FormMaskedTelNumberEditText
import com.meldalor.ui.viewmodel.contract.IPhoneChangeStepOneViewModel
import com.meldalor.android.extension.ui.visible

import kotlinx.android.synthetic.main.f_phone_change.*

class PhoneChangeStepOneFragment :
    BaseProcessInnerFragment<IPhoneChangeStepOneViewModel, IPhoneChangeStepOneViewModel.Bundle>() {

    companion object {
        fun instantiate(): PhoneChangeStepOneFragment = PhoneChangeStepOneFragment()
    }

    override val nextButton: TextView get() = f_phone_change_next

    private val oldPhone: FormMaskedTelNumberEditText
        get() = f_phone_change_old_phone

    private val newPhone: FormMaskedTelNumberEditText
        get() = f_phone_change_new_phone

    override fun createUi(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.f_phone_change, null)

    override fun setupUi(view: View, savedInstanceState: Bundle?) {
        super.setupUi(view, savedInstanceState)
        oldPhone.addTextChangeListener(PhoneNumberFormattingTextWatcher())
        newPhone.addTextChangeListener(PhoneNumberFormattingTextWatcher())
        // onLoaded is nullable, so the host is told only after both formatters are attached, and
        // nothing happens if no callback was set.
        onLoaded?.invoke()
    }

    override fun setupObservers() {
        super.setupObservers()

        newPhone.textChanges.runAsync({ phoneNumber -> viewModel.acceptPhoneNumber(phoneNumber) })

        viewModel.phoneNumberErrors.reactOnUi {
            // Errors are cleared first so that each emission replaces the errors on screen instead
            // of adding to them; an empty list leaves the field with no errors.
            newPhone.clearErrors()
            it.forEach { errorVO ->
                newPhone.addError(getErrorMessage(errorVO))
            }
        }

        viewModel.oldPhone.reactOnUi { oldPhoneValue ->
            oldPhone.visible()
            oldPhone.setText(oldPhoneValue)
        }
    }

    fun setOldPhone(oldPhoneValue: String) {
        viewModel.acceptOldPhoneNumber(oldPhoneValue)
    }
}
