/*
 * Phone-number input field for sign-in. Its text is formatted by a mask installed in watchIsValid.
 * The mask callback receives the unmasked text, reports whether it is a valid phone number and
 * shows the input hint as helper text. unformattedValue rebuilds the number from the displayed
 * digits, and edits clear an error set through setViewObject.
 */
package com.meldalor.signin.impl.fon.ui.view.signin.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.solrerix.core.common.ext.phoneNumberIsValid
import com.solrerix.ui.core.common.ext.showKeyboardWithoutFocus
import com.meldalor.core.impl.fon.ui.input.edittextmasks.applyMask
import com.meldalor.signin.impl.fon.R
import com.google.android.material.textfield.TextInputLayout

class PhoneIdInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : IdInputWidget(context, attrs) {

    private val phoneEt: EditText
    private val phoneIl: TextInputLayout

    override val unformattedValue: String
        get() = "+${phoneEt.text?.replace("[\\D]".toRegex(), "")}"

    init {
        LayoutInflater.from(context).inflate(R.layout.v_phone_id_input_widget, this, true)
        phoneIl = findViewById(R.id.phone_number_il)
        phoneEt = findViewById(R.id.phone_number_edit_text)
        phoneEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                phoneIl.error = null
            }
        })
        phoneEt.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) view.showKeyboardWithoutFocus(300L)
        }
    }

    override fun watchIsValid(onChanged: (Boolean) -> Unit) {
        // The mask is set up only here, so until watchIsValid is called the field is neither
        // masked nor validated and its helper text never changes.
        phoneEt.applyMask(null) { unmasked ->
            onChanged(unmasked.phoneNumberIsValid())
            updateHelperTextState(unmasked)
        }
    }

    override fun setViewObject(viewObject: IdInputWidgetVO) {
        phoneIl.error = viewObject.validationError?.get(context)
    }

    // The input hint is shown as helper text only once something has been typed
    private fun updateHelperTextState(currentText: String?) {
        phoneIl.helperText = when {
            // Null or blank text gives an empty helper text, as before the first digit or after
            // the field is cleared.
            currentText.isNullOrBlank() -> ""
            else -> context.getString(R.string.sign_in_phone_number_input_hint)
        }
    }
}
