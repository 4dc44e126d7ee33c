package com.meldalor.core.commons.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Hands each change on as the text before it and the text after it.
 */
class SimpleTextWatcher(private val onChanged: (before: String, after: String) -> Unit) : TextWatcher {

    private var before: String = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        before = s?.toString().orEmpty()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        onChanged(before, s?.toString().orEmpty())
    }

    companion object {
        /**
         * Adds a watcher to editText, when there is one, and returns it, so the caller can remove it later.
         */
        fun watch(editText: TextView?, onChanged: (before: String, after: String) -> Unit): SimpleTextWatcher =
            SimpleTextWatcher(onChanged).also { editText?.addTextChangedListener(it) }
    }
}
