/*
 * Keeps an EditText's cursor and selection on the placeholder slots of the mask. On each selection
 * change it moves the start to the nearest placeholder and cuts the end at the first literal mask
 * character. It reapplies the selection only when the range moved. notifyOnRangeRemoved stores a
 * cursor position that replaces the reported one for the next selection change only.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.mask

import android.widget.EditText
import com.meldalor.core.uikit.widgets.edittext.listener.OnSelectionChangedListener
import com.meldalor.form.impl.fon.ui.widget.internal.mask.FormMaskConst.MASK_PLACEHOLDER_CHAR

internal class FormMaskTextSelectionListener(private val mask: String) : OnSelectionChangedListener {
    private var overriddenSelStart: Int? = null
    private var overriddenSelEnd: Int? = null

    override fun onSelectionChanged(editText: EditText, selStart: Int, selEnd: Int) {
        val initialSelStart: Int = overriddenSelStart ?: selStart
        val initialSelEnd: Int = overriddenSelEnd ?: selEnd
        val selectionLength = initialSelEnd - initialSelStart

        val newSelStart = computeNewSelStart(editText, initialSelStart)
        val newSelEnd = computeNewSelEnd(editText, newSelStart, selectionLength)

        // A pending override forces setSelection even when the computed range equals it, because
        // the EditText's own selection can still differ from it.
        if (
            initialSelStart != newSelStart ||
            initialSelEnd != newSelEnd ||
            overriddenSelStart != null ||
            overriddenSelEnd != null
        ) {
            editText.setSelection(newSelStart, newSelEnd)
        }

        overriddenSelStart = null
        overriddenSelEnd = null
    }

    fun notifyOnRangeRemoved(position: Int, charsRemoved: Int, charsInserted: Int) {
        // Only a removal starting on a placeholder slot sets an override. For example, backspace
        // at 1 in "AB-••" puts the cursor at 1 + 0 inserted = 1.
        if (mask[position] == MASK_PLACEHOLDER_CHAR) {
            val start = position + charsInserted
            overriddenSelStart = start
            overriddenSelEnd = start
        }
    }

    private fun computeNewSelStart(editText: EditText, initialSelStart: Int): Int {
        val maskSelStart = initialSelStart
            .coerceAtMost(mask.lastIndex + 1)

        val forwardSearchString = mask.substring(maskSelStart)
        val newSelStart: Int? = forwardSearchString.indexOf(MASK_PLACEHOLDER_CHAR)
            .takeIf { it != -1 }
            ?.plus(maskSelStart)

        // If no placeholder lies ahead, the start goes just after the last placeholder behind it,
        // and failing that stays where it is. With mask "##-##", start 2 finds '#' at 3, and start
        // 5 becomes 4 + 1 = 5.
        return (
            newSelStart
                ?: mask.substring(0, maskSelStart)
                    .lastIndexOf(MASK_PLACEHOLDER_CHAR)
                    .takeIf { it != -1 }
                    ?.inc()
                ?: maskSelStart
            )
            .coerceAtMost(editText.text.length)
    }

    private fun computeNewSelEnd(editText: EditText, newSelStart: Int, selLen: Int): Int {
        val maskSelEnd = (newSelStart + selLen).coerceIn(newSelStart, mask.lastIndex + 1)
        val forwardSearchString = mask.substring(newSelStart, maskSelEnd)
        // The end stops at the first literal inside the selection. With mask "##-##", start 0 and
        // length 4, the end becomes 2.
        val newSelEnd = forwardSearchString.indexOfFirst { it != MASK_PLACEHOLDER_CHAR }
            .takeIf { it != -1 }
            ?.plus(newSelStart)
            ?: (newSelStart + selLen)

        return newSelEnd.coerceIn(0, editText.text.length)
    }
}
