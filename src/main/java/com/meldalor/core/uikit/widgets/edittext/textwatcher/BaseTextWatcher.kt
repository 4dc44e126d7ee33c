/*
 * Lets subclasses rewrite the Editable after each change without recursion. Edits made inside
 * modifyEditable trigger afterTextChanged again, but those nested calls return early while the
 * flag is set. The result is passed to onEditableModified only after the flag is cleared.
 */
package com.meldalor.core.uikit.widgets.edittext.textwatcher

import android.text.Editable
import android.text.TextWatcher

abstract class BaseTextWatcher : TextWatcher {

    internal var isRunning = false

    protected fun isRunning() = isRunning

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    final override fun afterTextChanged(s: Editable) {
        if (isRunning) return

        isRunning = true
        val result = modifyEditable(s)
        isRunning = false

        onEditableModified(result)
    }

    protected open fun modifyEditable(editable: Editable): Any? = null

    protected open fun onEditableModified(result: Any?) {}
}
