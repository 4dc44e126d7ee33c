/*
 * A callback that gets the edit text plus its new selection start and end offsets.
 */
package com.meldalor.core.uikit.widgets.edittext.listener

import android.widget.EditText

interface OnSelectionChangedListener {

    fun onSelectionChanged(editText: EditText, selStart: Int, selEnd: Int)
}
