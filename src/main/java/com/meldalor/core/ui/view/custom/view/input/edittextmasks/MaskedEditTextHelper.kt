/*
 * Attaches a mask to an EditText through a MaskedTextChangedListener that formats typed text and
 * reports whether the mask is filled. The caller's lambdas get the fill state on every change and
 * the extracted value only once the mask is filled. An inner watcher keeps any sticky prefix in
 * place.
 */
package com.meldalor.core.ui.view.custom.view.input.edittextmasks

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.redmadrobot.inputmask.MaskedTextChangedListener

fun EditText.applyMask(
    maskType: PhoneMask?,
    maskFilledListener: (Boolean) -> Unit = {},
    correctFillSubscriber: (String) -> Unit = {}
) {
    // A null mask leaves the field untouched, with no listeners or filters added.
    if (maskType == null) return

    val maskedTextChangedListener = MaskedTextChangedListener(
        maskType.mask,
        this,
        object : TextWatcher {
            // Restores the sticky prefix when the text gets shorter than it
            override fun afterTextChanged(s: Editable?) {
                val stickyLength = maskType.stickyPrefix?.length
                // For example, with a prefix of length 2 and one character left, the text resets
                // to the prefix and the cursor moves to position 2.
                if (stickyLength != null && text.length < stickyLength) {
                    setText(maskType.stickyPrefix)
                    setSelection(stickyLength)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        },
        object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(
                maskFilled: Boolean,
                extractedValue: String,
                formattedValue: String
            ) {
                if (maskFilled) {
                    correctFillSubscriber.invoke(extractedValue)
                }
                // This runs after correctFillSubscriber, so a filled value arrives before its true
                // flag.
                maskFilledListener.invoke(maskFilled)
            }
        }
    )
    addTextChangedListener(maskedTextChangedListener)

    // Chains the mask's focus handling with any listener already set
    val currentListener = onFocusChangeListener
    onFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            maskedTextChangedListener.onFocusChange(v, hasFocus)
            currentListener?.onFocusChange(v, hasFocus)
        }
    }

    maskType.maxLength?.let {
        // Assigning a new array replaces any input filters already set instead of adding to them.
        filters = arrayOf(InputFilter.LengthFilter(it))
    }
}
