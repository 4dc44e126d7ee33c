/*
 * Formats typed text against a mask in which '#' marks an input slot. As the text grows, the
 * mask's literal characters are inserted, and anything past the mask length is cut. Deletions are
 * skipped so separators can be erased.
 */
package com.meldalor.core.commons.ui.view.custom

import android.text.Editable
import android.text.TextWatcher
import timber.log.Timber

class MaskWatcher(private val mask: String) : TextWatcher {
    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {}

    private var isRunning = false
    private var isDeleting = false

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        isDeleting = count > after
    }

    override fun afterTextChanged(editable: Editable) {
        try {
            if (isRunning || isDeleting) return
            // The edits below fire this callback again, and the flag makes that nested call return
            // at once.
            isRunning = true
            val length = editable.length
            if (length < mask.length) {
                // With mask "##/##", typing up to "12" appends '/', giving "12/". If "123" arrives
                // without a separator, mask[2] '/' is inserted at index 2, giving "12/3".
                if (mask[length] != '#')
                    editable.append(mask[length])
                else if (mask[length - 1] != '#')
                    editable.insert(length - 1, mask, length - 1, length)

            } else {
                editable.replace(mask.length, length, "")
            }
            isRunning = false
        } catch (e: Exception) {
            isRunning = false
            Timber.e(e)
        }
    }
}
