package com.welmedor.core.ui.textwatcher

import android.text.Editable
import android.text.TextWatcher

/**
 * Base text watcher class which adds isRunning flag to check if nested text changed.
 */
abstract class BaseTextWatcher: TextWatcher {

    private var isRunning = false

    protected fun isRunning() = isRunning

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    final override fun afterTextChanged(s: Editable) {
        if (isRunning) return

        // Set before modifying so that edits made inside modifyEditable re-enter afterTextChanged
        // and return early instead of recursing.
        isRunning = true

        val result = modifyEditable(s)

        // Cleared before the callback, so text changes made in onEditableModified are processed
        // again.
        isRunning = false

        onEditableModified(result)
    }

    /**
     * Modify text in editable and return value that you need for callback [onEditableModified].
     */
    protected open fun modifyEditable(editable: Editable): Any? = null

    /**
     * Callback that returns result of [modifyEditable].
     */
    protected open fun onEditableModified(result: Any?) = Unit
}
