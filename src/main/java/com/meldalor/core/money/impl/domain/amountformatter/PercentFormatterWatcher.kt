/*
 * Binds an EditText to a percentage, rewriting each edit as "N %" and reporting the parsed number
 * through onAmountChanged. Edits reach format through the inner Watcher's afterTextChanged, and
 * format stores the result in value. A TextSelectionWatcher keeps the caret in front of the
 * suffix. Text watching starts only after register, and updateValue sets the text without firing
 * the callback.
 */
package com.meldalor.core.money.impl.domain.amountformatter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.widget.EditText
import kotlin.math.max

class PercentFormatterWatcher(
	private val inputEt: EditText,
	private val onAmountChanged: (Int?) -> Unit
) {

	private val watcher = Watcher()
	private val selectionWatcher = TextSelectionWatcher(inputEt, ::invalidateSelectionPosition)

	init {
		// The keyboard and key listener allow only digits to be typed; the " %" suffix is added by
		// format.
		inputEt.inputType = InputType.TYPE_CLASS_NUMBER
		inputEt.keyListener = DigitsKeyListener.getInstance("0123456789")
	}

	var value: Int? = null

	var isRegistered: Boolean = false
		private set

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
		// Skips the rewrite when the number is unchanged; null matches null.
		if (newValue == value) return
		inputEt.removeTextChangedListener(watcher)
		val text = (newValue ?: 0).toString()
		val formatted = format(text, callbackTrigger = false)
		inputEt.setText(formatted)
		// Re-attaches the watcher only when registered, so updateValue never starts watching
		// before register.
		if (isRegistered) {
			inputEt.addTextChangedListener(watcher)
		}
	}

	@Suppress("SameParameterValue")
	private fun format(
		text: CharSequence,
		callbackTrigger: Boolean = true
	): CharSequence {
		var resultAmount: CharSequence = text.toString().replace("%", "").trim()
		var value: Int? = if (resultAmount.isNotEmpty()) {
			resultAmount.toString().toIntOrNull()
		} else {
			null
		}
		if (value != null) {
			// Drops trailing digits until the number is at most 999, so 12345 becomes 123.
			while (value!! > 999) {
				value /= 10
			}
		}
		// The value is stored before the callback, so a listener reading value sees the new
		// number.
		this.value = value
		if (callbackTrigger) {
			onAmountChanged(value)
		}
		resultAmount = if (value != null) {
			"$value %"
		} else {
			""
		}
		return resultAmount
	}

	// Keeps the cursor before the trailing " %" suffix
	private fun invalidateSelectionPosition() {

		val selectionEnd = inputEt.getSelectionEnd()
		// The " %" suffix takes the last two characters. When the text is empty or holds only the
		// suffix, position is 0 and the caret is left alone.
		val position = max(0, inputEt.length() - 2)
		if (position != 0) {
			if (selectionEnd > position) {
				// The caret is moved with the delegate detached, so this move does not call back
				// into this method.
				selectionWatcher.setSelectionWithoutTriggering(position, position)
			}
		} else {
			return
		}
	}

	private inner class Watcher : TextWatcher {

		private var prevSelectionEnd: Int = inputEt.selectionEnd
		private var prevText: CharSequence = inputEt.text

		fun updateTextValue() {
			// Detaching first stops setText from re-entering afterTextChanged.
			inputEt.removeTextChangedListener(this)
			val formatted = format(inputEt.text)
			inputEt.setText(formatted)
			// The caret is placed using the text and caret position captured in beforeTextChanged.
			val newSelection = computeCursorPosition(
				prevSelectionEnd,
				prevText,
				formatted,
				null
			)
			inputEt.setSelection(newSelection)
			inputEt.addTextChangedListener(this)
		}

		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			// toString() takes a snapshot, because the live Editable is modified in place.
			prevText = s?.toString() ?: inputEt.text
			prevSelectionEnd = inputEt.selectionEnd
		}

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

		}

		override fun afterTextChanged(s: Editable?) {
			updateTextValue()
		}

	}

}
