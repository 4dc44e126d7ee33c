/*
 * Email input field that inflates its layout into itself and finds its edit text. After each text
 * change it runs the email check on the new text and reports the result. It returns the raw text
 * without trimming or normalizing it.
 */
package com.meldalor.signin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.meldalor.R
import com.meldalor.android.extension.isValidEmail
import com.meldalor.utils.SimpleTextWatcher

class EmailIdInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        IdInputWidget(context, attrs) {

    private val emailEt: EditText

    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.v_email_id_input_widget, this, true)

        emailEt = findViewById(R.id.email_edit_text)
    }

    override fun watchIsValid(onChanged: (isValid: Boolean) -> Unit) {
        SimpleTextWatcher.watch(emailEt) { _, after -> onChanged(after.isValidEmail()) }
    }

    override fun getUnformattedValue(): String {
        return emailEt.text.toString()
    }

}
