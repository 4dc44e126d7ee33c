/*
 * Keeps the cursor and selection of a masked EditText on input slots: each reported selection is
 * recomputed against the mask and reapplied when it differs. The start moves right to the next '#'
 * slot, or to just after the last slot when none follows. The end is cut at the first literal mask
 * character inside the selection. After a deletion the text watcher calls notifyOnRangeRemoved,
 * whose pending position replaces the next reported selection once.
 */
package com.meldalor.form.ui.widget.internal.mask

import android.widget.EditText
import com.welmedor.core.ui.listener.OnSelectionChangedListener

/**
 * Слушатель изменений выделения текста EditText маскированного поля, корректирующий выделение для текущей маски
 */
internal class FormMaskTextSelectionListener(private val mask: String) : OnSelectionChangedListener {

    /**
     * Pending collapsed cursor from notifyOnRangeRemoved, used by the next onSelectionChanged
     * instead of the reported values and then cleared.
     */
    private var overriddenSelStart: Int? = null
    private var overriddenSelEnd: Int? = null

    /**
     * Колбек изменения выделения текста.
     *
     * Метод исправляет выделение текста заново, поэтому может проигнорировать выделение, которое сделал пользователь.
     */
    override fun onSelectionChanged(editText: EditText, selStart: Int, selEnd: Int) {
        val currentSelStart = overriddenSelStart ?: selStart
        var actualSelEnd = overriddenSelEnd ?: selEnd
        val selLength = actualSelEnd - currentSelStart
        val newSelStart = computeNewSelStart(editText, currentSelStart)
        val newSelEnd = computeNewSelEnd(editText, newSelStart, selLength)

        // With an override pending, the comparisons above check the override rather than the real
        // selection, so setSelection must run anyway.
        if (currentSelStart != newSelStart || actualSelEnd != newSelEnd
            || overriddenSelStart != null || overriddenSelEnd != null
        ) {
            editText.setSelection(newSelStart, newSelEnd)
        }
        overriddenSelStart = null
        overriddenSelEnd = null
    }

    fun notifyOnRangeRemoved(position: Int, charsRemoved: Int, charsInserted: Int) {
        // Only a deletion starting on a '#' slot pins the cursor; position must be a mask index.
        if (mask[position] == FormMaskConst.MASK_PLACEHOLDER_CHAR) {
            overriddenSelStart = position + charsInserted
            overriddenSelEnd = position + charsInserted
        }
    }

    private fun computeNewSelStart(editText: EditText, currentSelStart: Int): Int {
        // For mask "##-##", a cursor at 2 (on '-') moves to 3, while at 5 no slot follows and it
        // stays at 5. With no '#' in the mask, allowedSelStart is 0 and the start is kept.
        var newSelStart = currentSelStart.coerceAtMost(mask.lastIndex + 1)
        val toRightFromStart = mask.substring(newSelStart).indexOfFirst { it == FormMaskConst.MASK_PLACEHOLDER_CHAR }
        val allowedSelStart = if (toRightFromStart == -1) {
            mask.substring(0, newSelStart).indexOfLast { it == FormMaskConst.MASK_PLACEHOLDER_CHAR } + 1
        } else {
            newSelStart + toRightFromStart
        }
        if (allowedSelStart != 0) newSelStart = allowedSelStart
        val maxSelStart = editText.text.length

        return newSelStart.coerceAtMost(maxSelStart)
    }

    private fun computeNewSelEnd(editText: EditText, newSelStart: Int, selLength: Int): Int {
        val newSelEnd = newSelStart + selLength
        val selToRight = mask.substring(newSelStart, newSelEnd.coerceIn(newSelStart, mask.lastIndex + 1))
        // Over "##-##", a selection from 0 to 5 is cut at the '-' and ends at 2.
        val toRightFromStart = selToRight.indexOfFirst { it != FormMaskConst.MASK_PLACEHOLDER_CHAR }
        val allowedSelEnd = if (toRightFromStart == -1) {
            newSelEnd
        } else {
            newSelStart + toRightFromStart
        }
        val maxSelEnd = editText.text.length

        return allowedSelEnd.coerceIn(0, maxSelEnd)
    }
}
