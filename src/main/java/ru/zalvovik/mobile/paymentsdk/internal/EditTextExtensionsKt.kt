/*
 * Extension helpers for text fields: listeners for text, focus loss and input masks, setters that
 * skip setText when the shown value already matches, and error display on TextInputLayout.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.inputmask.MaskedTextChangedListener
import ru.zalvovik.mobile.paymentsdk.R

internal fun EditText.addTextListener(action: (String) -> Unit) =
    addTextChangedListener(DistinctTextWatcher(action))

internal fun EditText.moveCursorToEnd() {
    setSelection(length())
}

/**
 * This replaces any focus listener set earlier, because a view holds only one.
 */
internal fun EditText.onFocusLost(block: () -> Unit) {
    setOnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) {
            block()
        }
    }
}

internal fun EditText.bindMask(
    mask: InputMask,
    action: ((String) -> Unit)? = null,
) {
    val listener = object : MaskedTextChangedListener.ValueListener {
        override fun onTextChanged(
            maskFilled: Boolean,
            extractedValue: String,
            formattedValue: String,
        ) {
            // Only the extracted value, without mask characters, reaches action; maskFilled and
            // formattedValue are not used.
            action?.invoke(extractedValue)
        }
    }
    // Для маски телефона используется отдельный слушатель
    addTextChangedListener(
        if (mask == InputMask.PHONE_MASK) PhoneTextChangedListener(mask.mask, this, listener)
        else MaskedTextChangedListener(mask.mask, this, listener)
    )
}

/**
 * Skipping an unchanged value avoids firing text watchers again and resetting the cursor.
 */
internal fun EditText.setTextIfChanged(newText: String) {
    if (text.toString() != newText) {
        setText(newText)
    }
}

internal fun EditText.setPhoneText(newText: String) {
    // Example: "+7 (912) 345-67-89" becomes "79123456789" once non-digits are removed, and
    // "9123456789" once one leading 7 is removed; that result is compared with newText.
    if (text.toString().removeNonDigits().removePrefix("7") != newText) {
        setText(newText)
    }
}

internal fun EditText.setDigitsIfChanged(newText: String) {
    if (text.toString().removeNonDigits() != newText) {
        setText(newText)
    }
}

internal fun TextInputLayout.showErrorRes(error: Int) {
    // R.string.cp_empty stands for "no error": it turns the error display off instead of showing a
    // message.
    if (error == R.string.cp_empty) {
        isErrorEnabled = false
    } else {
        this.error = context.getString(error)
    }
}

/**
 * Resource text goes through showErrorRes, so cp_empty clears the error here as well.
 */
internal fun TextInputLayout.showError(error: TextSource) {
    when (error) {
        is TextSource.RawText -> this.error = error.asText()
        is TextSource.ResText -> showErrorRes(error.asResId())
    }
}

/**
 * The filter is added to the existing filters; it does not replace them.
 */
internal fun EditText.addInputFilter() {
    filters += NoWhitespaceUsernameFilter()
}
