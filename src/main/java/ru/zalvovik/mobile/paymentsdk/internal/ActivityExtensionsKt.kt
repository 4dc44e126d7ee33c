/*
 * Hides the soft keyboard for this activity's window, doing nothing when the input method service
 * is unavailable.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

internal fun Activity.hideKeyboard() {
    val input = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    input?.hideSoftInputFromWindow(window.decorView.windowToken, 0)
}
