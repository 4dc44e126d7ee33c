/*
 * A Material text input field with the same selection-listener support as CustomEditText. It also
 * swaps in its own background drawable when it is built. Listeners get the current selection the
 * moment they are added, then every later change in the order they were added.
 */
package com.meldalor.core.uikit.widgets.edittext

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.meldalor.core.commons.R
import com.meldalor.core.uikit.widgets.edittext.listener.OnSelectionChangedListener
import com.google.android.material.textfield.TextInputEditText

open class CustomTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    init {
        // This runs after the super constructor, so it replaces any background set from XML
        // attributes or the style. Initializers run in declaration order, so the listener set
        // below does not exist yet at this point.
        background = ContextCompat.getDrawable(context, R.drawable.bg_custom_text_input_edit_text)
    }

    private val onSelectionChangedListeners = mutableSetOf<OnSelectionChangedListener>()

    /**
     * The immediate callback happens whether or not the listener is new; add returns false for a
     * duplicate.
     */
    fun addOnSelectionChangedListener(listener: OnSelectionChangedListener): Boolean {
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
