/*
 * Hides the soft keyboard for a view group by clearing focus and then asking the input method
 * manager to hide input for this window.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context.INPUT_METHOD_SERVICE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

internal fun ViewGroup.hideKeyboard() {
    clearFocus()
    // The nullable cast means a missing service skips hiding instead of throwing.
    val keyboard =
        context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager?
    keyboard?.hideSoftInputFromWindow(windowToken, 0)
}
