/*
 * Lets through only allowed characters typed or pasted into a text field, dropping the rest.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.text.InputFilter
import android.text.Spanned

internal class CyrillicInputFilter : InputFilter {

    /**
     * Allowed are printable ASCII from space to tilde, the Russian alphabet in both cases
     * including ё, and the № sign.
     */
    private val allowedCharsRegex = Regex("[ -~а-яА-ЯёЁ№]")

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val sourceText = source?.subSequence(start, end)
            ?.toString()
            ?.filter { allowedCharsRegex.matches(it.toString()) }
            ?: return null

        // Null tells the field to accept the input unchanged, so a new string is returned only
        // when something was removed, e.g. "aé" becomes "a".
        return if (sourceText != source.toString()) sourceText else null
    }
}
