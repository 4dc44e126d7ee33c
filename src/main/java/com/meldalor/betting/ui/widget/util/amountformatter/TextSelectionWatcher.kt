/*
 * Reports caret moves on an EditText by installing an accessibility delegate that forwards
 * TYPE_VIEW_TEXT_SELECTION_CHANGED events to onSelectionChanged. isDelegated records whether
 * register was called, so setSelectionWithoutTriggering detaches and restores the delegate only
 * while registered. register replaces any delegate already on the input, and unregister leaves it
 * null.
 */
package com.meldalor.betting.ui.widget.util.amountformatter

import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.EditText

class TextSelectionWatcher(
    private val input: EditText,
    private val onSelectionChanged: () -> Unit
) {

    private var isDelegated: Boolean = false

    private val accessibilityListener = object : View.AccessibilityDelegate() {

        override fun sendAccessibilityEvent(host: View, eventType: Int) {
            // Calling super first keeps the usual accessibility dispatch before the callback runs.
            super.sendAccessibilityEvent(host, eventType)
            if (eventType == AccessibilityEvent.TYPE_VIEW_TEXT_SELECTION_CHANGED)
                onSelectionChanged()
        }
    }

    fun setSelectionWithoutTriggering(selectionStart: Int, selectionEnd: Int = 0) {
        if (isDelegated) input.accessibilityDelegate = null
        input.setSelection(selectionStart, selectionEnd)
        if (isDelegated) input.accessibilityDelegate = accessibilityListener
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
