/*
 * AppCompatEditText that passes each selection change on to a set of listeners. Adding a listener
 * first reports the current selection to it, then stores it; the set ignores duplicates.
 */
package com.meldalor.core.widget

import android.content.Context
import android.util.AttributeSet
import com.welmedor.core.ui.listener.OnSelectionChangedListener
import com.google.android.material.R

class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : androidx.appcompat.widget.AppCompatEditText(context, attrs, defStyleAttr) {

    private val onSelectionChangedListeners: MutableSet<OnSelectionChangedListener> = mutableSetOf()

    fun addOnSelectionChangedListener(listener: OnSelectionChangedListener): Boolean {
        listener.onSelectionChanged(this, selectionStart, selectionEnd)
        // Returns false for a listener already registered, though it was still just notified.
        return onSelectionChangedListeners.add(listener)
    }

    fun removeOnSelectionChangedListener(listener: OnSelectionChangedListener): Boolean {
        // Returns false when the listener was not registered.
        return onSelectionChangedListeners.remove(listener)
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // The super constructor calls this before the set is initialized
        onSelectionChangedListeners?.forEach {
            it.onSelectionChanged(this, selStart, selEnd)
        }
    }
}
