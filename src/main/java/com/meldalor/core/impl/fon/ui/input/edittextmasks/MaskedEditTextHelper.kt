/*
 * Sets up phone-number entry on an EditText along one of two paths chosen by whether the PhoneMask
 * has a mask pattern. With no pattern, the platform phone formatting watcher formats the text, a
 * plus sign is added in front of bare digits, and on CustomTextInputEditText the caret is held at
 * the end. With a pattern, the inputmask MaskedTextChangedListener owns the text, and a chained
 * watcher keeps the sticky prefix in place. Both paths end by capping the length at the display
 * template's length.
 */
package com.meldalor.core.impl.fon.ui.input.edittextmasks

import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.meldalor.core.uikit.widgets.edittext.CustomTextInputEditText
import com.meldalor.core.uikit.widgets.edittext.listener.OnSelectionChangedListener
import com.redmadrobot.inputmask.MaskedTextChangedListener

fun EditText.applyMask(
    maskType: PhoneMask? = null,
    maskFilledListener: (Boolean) -> Unit = {},
    correctFillSubscriber: (String) -> Unit = {}
) {
    val mask = maskType?.mask
    if (mask == null) {
        // Disabled while the watcher rewrites the text, so the cursor is not forced to the end mid-edit
        var isOnChangeSelectionListenerEnabled = true
        val textWatcher = object : PhoneNumberFormattingTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Cleared before super so that every selection change caused by formatting or by
                // the setText below leaves the caret alone.
                isOnChangeSelectionListenerEnabled = false
                super.onTextChanged(s, start, before, count)
                correctFillSubscriber(s.toString())

                val text = s?.toString().orEmpty()
                // Only pure digit strings get the prefix, so "79" becomes "+79". The setText call
                // re-enters this method, and the new text starts with '+', which stops the
                // recursion.
                if (text.isNotEmpty() && !text.startsWith('+') && TextUtils.isDigitsOnly(text)) {
                    this@applyMask.setText("+$text")
                }
                isOnChangeSelectionListenerEnabled = true
            }
        }
        this.addTextChangedListener(textWatcher)
        if (this is CustomTextInputEditText) {
            addOnSelectionChangedListener(object : OnSelectionChangedListener {
                override fun onSelectionChanged(editText: EditText, selStart: Int, selEnd: Int) {
                    if (isOnChangeSelectionListenerEnabled) {
                        // Any caret move by the user snaps back to the end of the text, so editing
                        // happens only there.
                        editText.setSelection(editText.text?.length ?: 0)
                    }
                }
            })
            isHapticFeedbackEnabled = false
        }
        // Formats text that is already in the field, because the watcher otherwise reacts only to
        // later edits.
        textWatcher.afterTextChanged(editableText)
        this.inputType = InputType.TYPE_CLASS_PHONE
    } else {
        val valueListener = object : MaskedTextChangedListener.ValueListener {
            override fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String) {
                // The extracted value goes out only once the mask is complete, while
                // maskFilledListener hears every change.
                if (maskFilled) correctFillSubscriber(extractedValue)
                maskFilledListener(maskFilled)
            }
        }

        // The third argument is the library's pass-through listener, so the sticky-prefix watcher
        // receives the masked listener's text events.
        val maskedTextChangedListener = MaskedTextChangedListener(
            mask,
            this,
            createTextWatcher(maskType, this),
            valueListener
        )

        this.addTextChangedListener(maskedTextChangedListener)
        // setOnFocusChangeListener replaces the current listener, so the earlier one is captured
        // here and called after the mask's own handler.
        val externalFocusListener = this.onFocusChangeListener
        this.setOnFocusChangeListener { view, hasFocus ->
            maskedTextChangedListener.onFocusChange(view, hasFocus)
            externalFocusListener?.onFocusChange(view, hasFocus)
        }
    }

    // Replaces all existing filters. For example, PHONE_RU's template is 16 characters long, so it
    // caps input at 16; PHONE_DEFAULT has no limit.
    maskType?.maxLength?.let { filters = arrayOf(InputFilter.LengthFilter(it)) }
}

private fun createTextWatcher(maskType: PhoneMask?, editText: EditText, onChanged: (String) -> Unit = {}) =
    object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            maskType?.stickyPrefix?.let { prefix ->
                val len = prefix.length
                // If the text is shorter than the prefix, it is reset. For PHONE_RU, deleting down
                // to "+" (length 1 < 2) restores "+7" and puts the caret at 2.
                if ((editText.text?.toString()?.length ?: 0) < len) {
                    editText.setText(maskType.stickyPrefix)
                    editText.setSelection(len)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // without implementation
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            s?.toString()?.let { onChanged.invoke(it) }
        }
    }
