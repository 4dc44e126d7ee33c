/*
 * An EditText that reports every selection change to a set of registered listeners. A newly added
 * listener is called at once with the current selection.
 */
package com.meldalor.core.widget.inputlayout.edittext

import android.content.Context
import android.util.AttributeSet

import com.welmedor.core.ui.listener.OnSelectionChangedListener
import com.google.android.material.R
import com.google.android.material.textfield.TextInputEditText

class CustomTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle,
) : TextInputEditText(context, attrs, defStyleAttr) {
    /**
     * As a set, it ignores a duplicate add, which then returns false.
     */
    private val onSelectionChangedListeners = mutableSetOf<OnSelectionChangedListener>()

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        // May be called from the superclass constructor before the set is initialized
        onSelectionChangedListeners?.forEach { it.onSelectionChanged(this, selStart, selEnd) }
    }

    fun addOnSelectionChangedListener(listener: OnSelectionChangedListener): Boolean {
        // Fires before the add, so even a duplicate listener gets this immediate call.
        listener.onSelectionChanged(this, selectionStart, selectionEnd)
        return onSelectionChangedListeners.add(listener)
    }

    fun removeOnSelectionChangedListener(listener: OnSelectionChangedListener): Boolean {
        return onSelectionChangedListeners.remove(listener)
    }
}
