/*
 * Reports caret movements in an EditText by installing an accessibility delegate that reacts to
 * text-selection-changed events. register installs the delegate and unregister clears it.
 * setSelectionWithoutTriggering moves the caret with the delegate briefly removed, so no callback
 * fires.
 */
package com.meldalor.core.money.impl.domain.amountformatter

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText

class TextSelectionWatcher(
	private val input: EditText,
	private val onSelectionChanged: () -> Unit
) {

	private var isDelegated = false

	private val accessibilityListener = object : View.AccessibilityDelegate() {
		override fun sendAccessibilityEvent(host: View, eventType: Int) {
			super.sendAccessibilityEvent(host, eventType)
			// Every event still gets the default handling, but only selection changes reach the
			// callback.
			if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED) {
				onSelectionChanged()
			}
		}
	}

	fun setSelectionWithoutTriggering(start: Int, stop: Int = 0) {
		if (isDelegated) {
			input.accessibilityDelegate = null
		}
		input.setSelection(start, stop)
		if (isDelegated) {
			input.accessibilityDelegate = accessibilityListener
		}
	}

	fun register() {
		isDelegated = true
		input.accessibilityDelegate = accessibilityListener
	}

	fun unregister() {
		isDelegated = false
		input.accessibilityDelegate = null
	}

}
