/*
 * Small View and TextView helpers for the keyboard, focus, padding, text and visibility. The
 * keyboard helpers do nothing when the input method service is unavailable.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

internal fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Focus moves to this view first, then the keyboard is hidden using this view's window token.
 */
internal fun View.requestFocusAndHideKeyboard() {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Focus is requested only when the input method manager exists, and the show request is marked
 * implicit rather than forced.
 */
internal fun View.requestFocusAndShowKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (inputMethodManager != null) {
        requestFocus()
        inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

/**
 * Any side left out is set to zero, not kept at its current padding.
 */
internal fun View.setPaddings(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
) {
    setPadding(left, top, right, bottom)
}

/**
 * Resource ids and raw text go to different setText overloads, and the when covers both TextSource
 * kinds.
 */
internal fun TextView.setTextFromResource(resource: TextSource) {
    when (resource) {
        is TextSource.ResText -> setText(resource.asResId())
        is TextSource.RawText -> setText(resource.asText())
    }
}

internal fun View.gone() {
    visibility = View.GONE
}

internal fun View.visible() {
    visibility = View.VISIBLE
}
