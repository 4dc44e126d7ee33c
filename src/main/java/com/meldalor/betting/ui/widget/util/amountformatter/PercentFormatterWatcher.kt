/*
 * Turns an EditText into a digits-only percent field that reformats its text through
 * PercentFormatter on each edit, keeps the parsed integer in value and reports it through
 * onAmountChanged. The inner Watcher records the text and caret before each edit. After the edit
 * it detaches itself, writes the formatted text and moves the caret with computeCursorPosition,
 * then reattaches. TextSelectionWatcher calls invalidateSelectionPosition whenever the selection
 * moves. Edits are tracked only after register; updateValue writes text without calling
 * onAmountChanged.
 */
package com.meldalor.betting.ui.widget.util.amountformatter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText
import kotlin.math.max

class PercentFormatterWatcher(
    private val inputEt: EditText,
    private val onAmountChanged: (Int) -> Unit
) {

    private val watcher = Watcher()
    private val selectionWatcher = TextSelectionWatcher(
        inputEt,
        ::invalidateSelectionPosition
    )

    /**
     * Set by format both after user edits and from updateValue, so it always matches the text last
     * written by this class.
     */
    var value: Int = 0

    var isRegistered: Boolean = false
        private set

    init {
        with(inputEt) {
            inputType = InputType.TYPE_CLASS_NUMBER
            keyListener = DigitsKeyListener.getInstance("0123456789")
        }
    }

    fun register() {
        isRegistered = true
        inputEt.addTextChangedListener(watcher)
        selectionWatcher.register()
    }

    fun unregister() {
        inputEt.removeTextChangedListener(watcher)
        selectionWatcher.unregister()
        isRegistered = false
    }

    fun updateValue(newValue: Int?) {
        // A null newValue never equals an Int, so null always rewrites the field with the
        // formatted zero.
        if (newValue == value)
            return


        with(inputEt) {
            // Detaching stops setText from reaching afterTextChanged, so onAmountChanged is not
            // called. Reattaching only when registered means calling updateValue before register
            // does not start listening.
            removeTextChangedListener(watcher)
            setText(format((newValue ?: 0).toString(), false))
            if (isRegistered) addTextChangedListener(watcher)
        }
    }

    /**
     * updateValue passes callbackTrigger false so values set in code are not echoed back; value is
     * updated in both cases.
     */
    private fun format(text: CharSequence, callbackTrigger: Boolean = true): String {
        val formattedValue = PercentFormatter.format(text)

        value = formattedValue.value
        if (callbackTrigger)
            onAmountChanged.invoke(value)

        return formattedValue.text.orEmpty()
    }

    /**
     * Keeps the caret out of the last two characters of the formatted text.
     */
    private fun invalidateSelectionPosition() {
        val selectionEnd = inputEt.selectionEnd
        // For a text of length 5 the limit is 3, so a caret at 5 moves to 3; for a length of 2 or
        // less the limit is 0 and the caret is left alone.
        val maxSelectionEnd = max(0, inputEt.length() - 2)
        if (maxSelectionEnd == 0)
            return
        if (selectionEnd > maxSelectionEnd)
            // Start and end are both set to the clamp point, so the caret is moved without
            // emitting another selection event.
            selectionWatcher.setSelectionWithoutTriggering(
                selectionStart = maxSelectionEnd,
                selectionEnd = maxSelectionEnd
            )
    }

    private inner class Watcher : TextWatcher {

        private var prevText: CharSequence = inputEt.text
        private var prevSelectionEnd: Int = inputEt.selectionEnd

        override fun afterTextChanged(s: Editable?) {
            updateTextValue()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            // This snapshot lets computeCursorPosition map the caret from the old text to the
            // reformatted text.
            prevText = s?.toString() ?: inputEt.text
            prevSelectionEnd = inputEt.selectionEnd
        }

        fun updateTextValue() {
            with(inputEt) {
                // Without this, the setText below would call afterTextChanged again and reformat
                // without end.
                removeTextChangedListener(this@Watcher)

                val newText: CharSequence = format(text)
                val newSelectionEnd = computeCursorPosition(
                    prevSelectionEnd,
                    prevText,
                    newText,
                    null
                )
                setText(newText)
                setSelection(newSelectionEnd)

                addTextChangedListener(this@Watcher)
            }
        }
    }
}
