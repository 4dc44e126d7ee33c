/*
 * Turns a leading 8 in a phone field into 7 before the inherited mask listener processes the text.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.widget.EditText
import com.redmadrobot.inputmask.MaskedTextChangedListener

internal class PhoneTextChangedListener constructor(
    format: String,
    field: EditText,
    valueListener: MaskedTextChangedListener.ValueListener
    ): MaskedTextChangedListener(format, field, valueListener) {

    override fun onTextChanged(
        text: CharSequence,
        cursorPosition: Int,
        before: Int,
        count: Int
    ) {
        var value = text.toString()
        // A leading "8" typed at the start of a short number is replaced with the country code "7"
        if (value.removeNonDigits().count() <= 11
            && cursorPosition == 0
            && value.startsWith("8")
            && count == 1) {
            // Example: typing 8 into an empty field passes all four checks (one digit, cursor 0,
            // one character inserted), so the value becomes 7 and is set back into the field. The
            // base listener then receives this rewritten value.
            value = "7" + value.removePrefix("8")
            setText(value)
        }
        super.onTextChanged(value, cursorPosition, before, count)
    }
}
