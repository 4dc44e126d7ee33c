/*
 * Phone input field that inflates its layout into itself and lets the phone mask decide validity.
 * It returns the number reduced to digits, with a leading plus.
 */
package com.meldalor.signin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.meldalor.R
import com.meldalor.ui.view.custom.view.input.edittextmasks.applyPhoneMask

class PhoneIdInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        IdInputWidget(context, attrs) {

    private val phoneEt: EditText

    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.v_phone_id_input_widget, this, true)

        phoneEt = findViewById(R.id.phone_number_edit_text)
    }

    override fun watchIsValid(onChanged: (isValid: Boolean) -> Unit) {
        phoneEt.applyPhoneMask({ isValid -> onChanged(isValid) })
    }

    override fun getUnformattedValue(): String {
        // Every non-digit is removed and a plus is prepended, so "+7 (912) 345-67-89" becomes
        // "+79123456789" and empty text becomes "+".
        return "+${phoneEt.text?.replace("[\\D]".toRegex(), "")}"
    }

}
