/*
 * Attaches a MaskedEditTextType mask to an EditText with the inputmask library's
 * MaskedTextChangedListener. A ValueListener reports whether the mask is filled and, once it is,
 * the extracted value. A plain TextWatcher handed to the masked listener restores the sticky
 * prefix when the text becomes shorter than it. The existing focus listener is wrapped so the
 * mask's focus handling runs first and the old listener still fires. Each call adds another text
 * listener and wraps focus again.
 */
package com.meldalor.ui.view.custom.view.input.edittextmasks

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

import com.redmadrobot.inputmask.MaskedTextChangedListener

fun EditText.applyMask(
    maskType: MaskedEditTextType,
    maskFilledListener: (Boolean) -> Unit = {},
    correctFillSubscriber: (String) -> Unit = {}
) {
    val mask = maskType.mask
    val listener = object: MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
            // The extracted value is sent only when the mask is complete, while the fill state is
            // sent on every change, true or false.
            if (maskFilled) correctFillSubscriber(extractedValue)
            maskFilledListener(maskFilled)
        }
    }
    val watcher = object: TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            val stickyPrefix = maskType.stickyPrefix
            // Restore the sticky prefix if the user erased part of it
            stickyPrefix?.length?.let { prefixLength ->
                if (this@applyMask.text.length < prefixLength) {
                    // setText fires the watchers again, but the text then equals the prefix
                    // length, so this branch does not run a second time.
                    this@applyMask.setText(maskType.stickyPrefix)
                    // Puts the cursor after the prefix, so with a two-character prefix the
                    // selection is 2.
                    this@applyMask.setSelection(prefixLength)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }
    val maskedTextChangedListener = MaskedTextChangedListener(mask, this, watcher, listener)
    addTextChangedListener(maskedTextChangedListener)
    // The previous listener is captured before it is replaced, otherwise it would be lost.
    val currentListener = onFocusChangeListener
    onFocusChangeListener = object : View.OnFocusChangeListener {
        override fun onFocusChange(view: View?, hasFocus: Boolean) {
            maskedTextChangedListener.onFocusChange(view, hasFocus)
            currentListener?.onFocusChange(view, hasFocus)
        }
    }

    // This replaces any filters already set on the view rather than adding to them.
    maskType.maxLength?.let { filters = arrayOf(InputFilter.LengthFilter(it)) }
}
