/*
 * Phone variant of the recovery input. It adds a digit-length input filter and a mask to the
 * field, and reports validity through the mask's fill callback. unformattedValue strips every
 * non-digit and puts '+' in front. Each edit clears any error and sets the helper text to the
 * country-code label while the field holds non-blank text, or to empty otherwise.
 */
package com.solrerix.ui.password_recovery.widget.input

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.core.widget.doOnTextChanged
import com.solrerix.core.common.ext.phoneNumberIsValid
import com.solrerix.ui.core.common.ext.showKeyboardWithoutFocus
import com.solrerix.ui.password_recovery.widget.R
import com.solrerix.ui.password_recovery.widget.databinding.VPhoneInputWidgetBinding
import com.meldalor.core.impl.fon.ui.input.edittextmasks.applyMask

class PhoneInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecoveryTypeInputWidget(context, attrs) {

    private val binding = VPhoneInputWidgetBinding.inflate(LayoutInflater.from(context), this)

    companion object {
        // Digit cap used by the length filter; non-digit characters such as mask symbols do not
        // count toward it.
        const val PHONE_MAX_NUMBER_LENGTH = 15
    }

    init {
        binding.phoneNumberEt.apply {
            // Appends to the field's existing filters instead of replacing them, so filters
            // already set stay active.
            applyPhoneNumberLengthFilter(PHONE_MAX_NUMBER_LENGTH)
            applyMask()
            doOnTextChanged { text, _, _, _ ->
                binding.phoneNumberIl.error = null
                binding.phoneNumberIl.isErrorEnabled = false
                updateHelperTextState(text)
            }
            setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    v.showKeyboardWithoutFocus(300)
                }
            }
        }
    }

    private fun EditText.applyPhoneNumberLengthFilter(maxLength: Int) {
        val inputFilter = createTextLengthInputFilter(maxLength)
        val updatedInputFilterArray = filters + inputFilter
        filters = updatedInputFilterArray
    }

    // Input holding maxLength digits or more is cut so that only maxLength digits remain,
    // together with its non-digit characters.
    private fun createTextLengthInputFilter(maxLength: Int): InputFilter {
        return InputFilter { source, start, _, _, _, _ ->
            val allowedTextLength = maxLength + (source?.length ?: 0) - (source?.count { it.isDigit() } ?: 0)
            val sourceText = source?.count { it.isDigit() } ?: 0

            // Only the inserted source is counted, not the dest text already in the field, and a
            // null source counts as zero digits.
            if (sourceText >= maxLength) {
                // Returning a sequence makes it replace the inserted text. Here that is source
                // from start up to index allowedTextLength.
                source?.subSequence(start, allowedTextLength) ?: ""
            } else {
                // Returning the source unchanged keeps the input as typed, and a null source
                // becomes an empty string.
                source ?: ""
            }
        }
    }

    override val unformattedValue: String
        get() {
            val unformattedString =
                binding.phoneNumberEt.text?.replace(Regex("[\\D]"), "")
            return "${'+'}${unformattedString}"
        }

    override fun watchIsValid(onChanged: (Boolean) -> Unit) {
        // Validity reaches onChanged only through the mask's correctFillSubscriber, which applies
        // phoneNumberIsValid to the value it passes.
        binding.phoneNumberEt.applyMask(correctFillSubscriber = {
            onChanged(it.phoneNumberIsValid())
        })
    }

    override fun setViewObject(viewObject: RecoveryTypeInputWidgetVO) {
        when (viewObject) {
            is RecoveryTypeInputWidgetVO.Error -> {
                val errorText = viewObject.validationError?.get(binding.phoneNumberIl.context)
                binding.phoneNumberIl.error = errorText
                binding.phoneNumberIl.isErrorEnabled = true
            }

            is RecoveryTypeInputWidgetVO.Label -> {
                binding.phoneNumberIl.helperText = viewObject.label?.get(context)
            }
        }
    }

    private fun updateHelperTextState(currentText: CharSequence?) {
        // Runs on every edit, so it overwrites any helper text set by a Label in setViewObject.
        binding.phoneNumberIl.helperText = when (currentText.isNullOrBlank()) {
            true -> ""
            else -> context.getString(R.string.password_recovery_create_process_label_phone_country_code)
        }
    }
}
