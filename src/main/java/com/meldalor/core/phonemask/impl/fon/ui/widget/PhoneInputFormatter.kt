package com.meldalor.core.phonemask.impl.fon.ui.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.meldalor.core.phonemask.api.domain.data.PhoneFormat

/**
 * Keeps the number part of a phone (without the country code) to digits only and at most
 * phoneFormat.phoneMaxLength of them. applyTo attaches it to an EditText; the returned
 * subscription detaches it again.
 */
class PhoneInputFormatter(
    private val phoneFormat: PhoneFormat
) {

    interface IPhoneInputFormatterSubscription {
        fun unsubscribe()
    }

    fun applyTo(editText: EditText): IPhoneInputFormatterSubscription {
        val watcher = object : TextWatcher {
            private var isFormatting = false

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                if (isFormatting) return
                val formatted = format(s.toString())
                if (formatted != s.toString()) {
                    isFormatting = true
                    s.replace(0, s.length, formatted)
                    isFormatting = false
                }
            }
        }
        editText.addTextChangedListener(watcher)
        // Text already in the field is brought to the new format at once.
        editText.text?.let { watcher.afterTextChanged(it) }
        return object : IPhoneInputFormatterSubscription {
            override fun unsubscribe() {
                editText.removeTextChangedListener(watcher)
            }
        }
    }

    private fun format(text: String): String =
        text.filter { it.isDigit() }.take(phoneFormat.phoneMaxLength)
}
