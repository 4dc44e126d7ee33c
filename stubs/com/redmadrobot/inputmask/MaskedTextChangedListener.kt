// Stand-in for input-mask-android's MaskedTextChangedListener (com.redmadrobot.inputmask), which
// no reachable registry serves: keeps an EditText formatted by a Mask and reports the value.
package com.redmadrobot.inputmask

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.redmadrobot.inputmask.helper.Mask
import com.redmadrobot.inputmask.model.CaretString
import java.lang.ref.WeakReference

open class MaskedTextChangedListener(
    format: String,
    field: EditText,
    private val listener: TextWatcher? = null,
    private val valueListener: ValueListener? = null
) : TextWatcher, View.OnFocusChangeListener {

    constructor(format: String, field: EditText, valueListener: ValueListener?) :
        this(format, field, null, valueListener)

    interface ValueListener {
        fun onTextChanged(maskFilled: Boolean, extractedValue: String, formattedValue: String)
    }

    private val mask = Mask(format)
    private val field = WeakReference(field)
    private var afterText = ""
    private var caretPosition = 0
    private var inProgress = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        listener?.beforeTextChanged(s, start, count, after)
    }

    override fun onTextChanged(text: CharSequence, cursorPosition: Int, before: Int, count: Int) {
        if (inProgress) return
        val isDeletion = before > 0 && count == 0
        val caret = if (isDeletion) cursorPosition else cursorPosition + count
        val result = mask.apply(
            CaretString(text.toString(), caret, CaretString.CaretGravity.FORWARD(!isDeletion))
        )
        afterText = result.formattedText.string
        caretPosition = if (isDeletion) caret.coerceAtMost(afterText.length) else result.formattedText.caretPosition
        valueListener?.onTextChanged(result.complete, result.extractedValue, afterText)
    }

    override fun afterTextChanged(edit: Editable?) {
        if (inProgress) return
        val editText = field.get() ?: return
        inProgress = true
        if (edit != null && edit.toString() != afterText) {
            edit.replace(0, edit.length, afterText)
        }
        editText.setSelection(caretPosition.coerceIn(0, editText.text.length))
        inProgress = false
        listener?.afterTextChanged(edit)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val editText = field.get() ?: return
        if (hasFocus && editText.text.isEmpty()) setText("")
    }

    /** Puts [text], formatted by the mask, into the field with the caret at its end. */
    fun setText(text: String) {
        val editText = field.get() ?: return
        val result = mask.apply(CaretString(text, text.length, CaretString.CaretGravity.FORWARD(true)))
        afterText = result.formattedText.string
        caretPosition = afterText.length
        inProgress = true
        editText.setText(afterText)
        editText.setSelection(caretPosition)
        inProgress = false
        valueListener?.onTextChanged(result.complete, result.extractedValue, afterText)
    }
}
