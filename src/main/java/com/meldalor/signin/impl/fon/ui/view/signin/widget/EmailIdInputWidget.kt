/*
 * Email input field for sign-in. It inflates its own layout, exposes the raw text as
 * unformattedValue and shows errors passed through setViewObject. Any edit clears such an error,
 * and watchIsValid reports on each change whether the text passes isValidEmail.
 */
package com.meldalor.signin.impl.fon.ui.view.signin.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.solrerix.core.common.ext.isValidEmail
import com.solrerix.ui.core.common.ext.showKeyboardWithoutFocus
import com.meldalor.core.commons.utils.SimpleTextWatcher
import com.meldalor.signin.impl.fon.R
import com.google.android.material.textfield.TextInputLayout

class EmailIdInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : IdInputWidget(context, attrs) {

    private val emailEt: EditText
    private val emailIl: TextInputLayout

    override val unformattedValue: String
        get() = emailEt.text.toString()

    init {
        // Inflation attaches the layout to this frame, which the two lookups below depend on.
        LayoutInflater.from(context).inflate(R.layout.v_email_id_input_widget, this, true)
        emailIl = findViewById(R.id.email_il)
        emailEt = findViewById(R.id.email_edit_text)
        emailEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // An error stays visible only until the user edits the text, and each change,
                // whether typed or set in code, removes it.
                emailIl.error = null
            }
        })
        emailEt.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) view.showKeyboardWithoutFocus(300L)
        }
    }

    override fun watchIsValid(onChanged: (Boolean) -> Unit) {
        // The check runs on every change, so the callback can flip between true and false while
        // the user types.
        SimpleTextWatcher.watch(emailEt) { _, after -> onChanged(after.isValidEmail()) }
    }

    override fun setViewObject(viewObject: IdInputWidgetVO) {
        // A null validationError clears any error shown.
        emailIl.error = viewObject.validationError?.get(context)
    }
}
