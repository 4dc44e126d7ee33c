/*
 * Formats typed text against a mask in which '#' marks a free position and any other character is
 * a literal filled in automatically. beforeTextChanged flags edits that remove characters so that
 * afterTextChanged leaves deletions alone.
 */
package com.meldalor.core.ui.view.custom

import android.text.Editable
import android.text.TextWatcher

import timber.log.Timber

class MaskWatcher(private val mask: String): TextWatcher {
    private var isRunning = false
    private var isDeleting = false

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        isDeleting = count > after
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable) {
        try {
            // The edits below re-enter this callback synchronously, and isRunning stops that
            // recursion.
            if (isRunning || isDeleting) {
                return
            }
            isRunning = true
            val length = editable.length
            if (length < mask.length) {
                // With mask "##/##", the text "12" gets "/" appended, and "123" typed without the
                // slash gets "/" inserted before the 3.
                if (mask[length] != '#') {
                    editable.append(mask[length])
                } else if (mask[length - 1] != '#') {
                    editable.insert(length - 1, mask, length - 1, length)
                }
            } else {
                editable.replace(mask.length, length, "")
            }
            isRunning = false
        } catch (exc: Exception) {
            isRunning = false
            Timber.e(exc)
        }
    }
}
