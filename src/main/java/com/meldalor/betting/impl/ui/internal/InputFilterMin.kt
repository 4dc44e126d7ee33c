package com.meldalor.betting.impl.ui.internal

import android.text.InputFilter
import android.text.Spanned

/**
 * Input filter of the favourite bet amounts: keeps an amount from starting with a zero unless the
 * minimum stake itself starts with one (0.5, for example). With containsZero false an edit that
 * would leave a leading '0' is refused.
 */
class InputFilterMin(private val containsZero: Boolean) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (containsZero) return null
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        // null keeps the edit as typed; an empty replacement drops the inserted text.
        return if (result.startsWith("0")) "" else null
    }
}
