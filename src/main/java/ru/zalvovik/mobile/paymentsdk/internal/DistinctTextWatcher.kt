/*
 * Text watcher that forwards the field's text to action only when it differs from the last
 * forwarded value; the before and on-change callbacks do nothing.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.text.Editable
import android.text.TextWatcher

internal class DistinctTextWatcher(private val action: (String) -> Unit) : TextWatcher {

    private var lastText: String? = null

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int,
    ) {
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int,
    ) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable counts as empty text.
        val text = s?.toString().orEmpty()
        // lastText starts as null, so the first callback always fires, even for empty text.
        if (lastText != text) {
            lastText = text
            action.invoke(text)
        }
    }
}
