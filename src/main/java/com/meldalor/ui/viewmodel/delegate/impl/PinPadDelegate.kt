/*
 * Collects up to four PIN digits from pad presses and removes the last digit on DELETE. After each
 * press it reports an entry state that matches the current digit count. Once four digits are held,
 * they are joined and passed to handlePin. onPinPadClear empties the buffer.
 */
package com.meldalor.ui.viewmodel.delegate.impl

import com.meldalor.data.model.PinEmptyEntryState
import com.meldalor.data.model.PinEntryState
import com.meldalor.data.model.PinFourEntryState
import com.meldalor.data.model.PinOneEntryState
import com.meldalor.data.model.PinPadElement
import com.meldalor.data.model.PinThreeEntryState
import com.meldalor.data.model.PinTwoEntryState
import com.meldalor.ui.viewmodel.delegate.contract.IPinPadDelegate

class PinPadDelegate : IPinPadDelegate {
	private val elements = mutableListOf<Int>()

	override fun onPinPadElementClick(
		element: PinPadElement,
		handleState: (PinEntryState) -> Unit,
		handlePin: (String) -> Unit
	) {
		if (element == PinPadElement.DELETE) {
			deleteElement()
		} else {
			addElement(element.number)
		}

		// The state is reported after every press, even when nothing changed, such as a fifth
		// digit or DELETE on an empty buffer.
		handleState(createPinEntryState())

		// A digit pressed while four are already held is dropped, yet handlePin still fires again
		// with the same four digits.
		if (elements.size == MAX_PIN_LENGTH) {
			handlePin(elements.joinToString(""))
		}
	}

	override fun onPinPadClear() = elements.clear()

	override val pinPadEntryState: PinEntryState get() = createPinEntryState()

	/**
	 * @return if element added.
	 */
	private fun addElement(number: Int): Boolean {
		return if (elements.size < MAX_PIN_LENGTH) {
			elements.add(number)
			true
		} else {
			false
		}
	}

	/**
	 * @return if element deleted.
	 */
	private fun deleteElement(): Boolean {
		return if (elements.isNotEmpty()) {
			elements.removeAt(elements.size - 1)
			true
		} else {
			false
		}
	}

	private fun createPinEntryState(): PinEntryState {
		// addElement caps the count at four, so only counts from zero to four reach this mapping.
		return when (elements.size) {
			0 -> PinEmptyEntryState()
			1 -> PinOneEntryState()
			2 -> PinTwoEntryState()
			3 -> PinThreeEntryState()
			4 -> PinFourEntryState()
			else -> throw IllegalStateException("Illegal entry state")
		}
	}

	companion object {
		private const val MAX_PIN_LENGTH = 4
	}
}
