/*
 * An AppCompat edit text that lets several listeners watch selection changes. Each listener is
 * called at once with the current selection when it is added, and then after every change the
 * platform applies.
 */
package com.meldalor.core.uikit.widgets.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.meldalor.core.uikit.widgets.edittext.listener.OnSelectionChangedListener

open class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /**
     * Kept in insertion order, so listeners are notified in the order they were first added. A
     * listener that is already present is not stored twice.
     */
    private val onSelectionChangedListeners = mutableSetOf<OnSelectionChangedListener>()

    fun addOnSelectionChangedListener(listener: OnSelectionChangedListener): Boolean {
        // This fires even for a listener that is already registered, so re-adding one produces an
        // extra callback while add returns false.
        listener.onSelectionChanged(this, selectionStart, selectionEnd)
        return onSelectionChangedListeners.add(listener)
    }

    fun removeOnSelectionChangedListener(listener: OnSelectionChangedListener) =
        onSelectionChangedListeners.remove(listener)

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // May be called from the super constructor before the set is initialized
        onSelectionChangedListeners?.forEach { listener ->
            listener.onSelectionChanged(this, selStart, selEnd)
        }
    }
}
