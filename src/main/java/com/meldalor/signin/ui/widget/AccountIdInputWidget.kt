/*
 * Account-identifier input field that inflates its own layout into itself and returns the typed
 * text unchanged as its value; it reports validity through the base-class callback and treats any
 * non-blank text as valid.
 */
package com.meldalor.signin.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import com.meldalor.R
import com.meldalor.utils.SimpleTextWatcher

class AccountIdInputWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        IdInputWidget(context, attrs) {

    val accountEt: EditText

    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.v_account_id_input_widget, this, true)

        accountEt = findViewById(R.id.account_edit_text)
    }

    override fun watchIsValid(onChanged: (isValid: Boolean) -> Unit) {
        // Whitespace-only input such as "   " reports false.
        SimpleTextWatcher.watch(accountEt) { _, after -> onChanged(after.isNotBlank()) }
    }

    override fun getUnformattedValue(): String {
        return accountEt.text.toString()
    }
}
