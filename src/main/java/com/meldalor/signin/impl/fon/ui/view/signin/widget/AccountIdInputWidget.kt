/*
 * Account-id input field for sign-in: it inflates its own layout into the IdInputWidget frame and
 * exposes the typed text, unchanged, as unformattedValue. A validation error set through
 * setViewObject stays only until the next edit. watchIsValid lets a caller track whether the field
 * holds anything but whitespace.
 */
package com.meldalor.signin.impl.fon.ui.view.signin.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.solrerix.ui.core.common.ext.showKeyboardWithoutFocus
import com.meldalor.core.commons.utils.SimpleTextWatcher
import com.meldalor.signin.impl.fon.R
import com.google.android.material.textfield.TextInputLayout

class AccountIdInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : IdInputWidget(context, attrs) {

    val accountEt: EditText
    private val accountIl: TextInputLayout

    override val unformattedValue: String
        get() = accountEt.text.toString()

    init {
        // Attaching to this frame must come before the findViewById calls, because the input views
        // exist only once the layout is inflated.
        LayoutInflater.from(context).inflate(R.layout.v_account_id_input_widget, this, true)
        accountIl = findViewById(R.id.account_il)
        accountEt = findViewById(R.id.account_edit_text)
        accountEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // TextWatcher also fires on programmatic setText, so any text change removes an
                // error shown by setViewObject.
                accountIl.error = null
            }
        })
        accountEt.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) view.showKeyboardWithoutFocus(300L)
        }
    }

    override fun setViewObject(viewObject: IdInputWidgetVO) {
        accountIl.error = viewObject.validationError?.get(context)
    }

    override fun watchIsValid(onChanged: (Boolean) -> Unit) {
        // Valid means at least one non-whitespace character, so "ab" gives true and "   " gives
        // false.
        SimpleTextWatcher.watch(accountEt) { _, after -> onChanged(!after.isBlank()) }
    }
}
