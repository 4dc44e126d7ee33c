package com.welmedor.core.ui.listener

import android.widget.EditText

/**
 * Calls when cursor has been changed in edit text.
 */
fun interface OnSelectionChangedListener {
    /**
     * Receives the new selection bounds; selStart equals selEnd when only the cursor moved.
     */
    fun onSelectionChanged(editText: EditText, selStart: Int, selEnd: Int)
}
