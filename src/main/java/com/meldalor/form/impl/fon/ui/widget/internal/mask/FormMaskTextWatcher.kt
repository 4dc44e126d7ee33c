/*
 * Holds an EditText's text to a fixed mask and colours each character by its role.
 * beforeTextChanged records where an edit lands and how many inserted characters fit the run of
 * placeholder slots there. modifyEditable then deletes the excess and overwritten characters, puts
 * mask characters back where text was removed, and rebuilds the role spans. All offsets assume
 * that text and mask line up one to one, starting from the text that setInitialTextInto sets.
 */
package com.meldalor.form.impl.fon.ui.widget.internal.mask

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import com.meldalor.core.ui.span.LetterSpacingSpan
import com.meldalor.core.uikit.widgets.edittext.textwatcher.BaseTextWatcher
import com.meldalor.form.impl.fon.ui.widget.internal.mask.FormMaskConst.MASK_PLACEHOLDER_CHAR
import com.meldalor.form.impl.fon.ui.widget.internal.mask.FormMaskConst.UI_PLACEHOLDER_CHAR
import com.meldalor.form.impl.fon.ui.widget.internal.mask.FormMaskConst.UI_PLACEHOLDER_LETTER_SPACING

/**
 * Deals with three character roles:
 * 1) editable - text inserted by user
 * 2) uneditable - characters from [mask]
 * 3) placeholder - [UI_PLACEHOLDER_CHAR]
 *
 * Visual effects:
 * 1) all (editable, uneditable, placeholder) text set in appropriate color via [CharRoleSpan.updateDrawState]
 * 2) letter spacing set only for placeholder via [CharRoleSpan.updateMeasureState]
 */
internal class FormMaskTextWatcher(
    private val mask: String,
    @ColorInt private val placeholderTextColor: Int,
    @ColorInt private val editableTextColor: Int,
    @ColorInt private val uneditableTextColor: Int,
    private val selectionListener: FormMaskTextSelectionListener
) : BaseTextWatcher() {
    /**
     * This edit state is written by beforeTextChanged and read by modifyEditable. insertPosition
     * stays -1 until the first edit is recorded, and handleInsertion does nothing while it is -1.
     */
    private var allowedInsertedStringLength: Int = 0
    private var actualInsertedStringLength: Int = 0
    private var charsRemoved: Int = 0
    private var charsReplaced: Int = 0
    private var insertPosition: Int = -1

    override fun modifyEditable(editable: Editable) {
        handleChanges(editable)

        // The cast always succeeds because Editable extends Spannable. Old role spans are removed
        // first so that spans from earlier edits do not pile up.
        val spannable = editable as Spannable
        clearSpans(spannable)
        setSpans(spannable)
    }

    fun setInitialTextInto(tv: TextView) {
        val initialText = SpannableString(mask.replace(MASK_PLACEHOLDER_CHAR, UI_PLACEHOLDER_CHAR))
        setSpans(initialText)
        tv.text = initialText
    }

    private fun getCharRoleSpan(c: Char): CharRoleSpan {
        return when (c) {
            // setSpans passes the mask character, or UI_PLACEHOLDER_CHAR for a slot still showing
            // it, so a typed character on a placeholder slot gets the editable colour.
            MASK_PLACEHOLDER_CHAR -> CharRoleSpan.Uneditable(editableTextColor)
            UI_PLACEHOLDER_CHAR -> CharRoleSpan.Placeholder(placeholderTextColor)
            else -> CharRoleSpan.Editable(uneditableTextColor)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (isRunning()) return
        insertPosition = start
        actualInsertedStringLength = after

        // Counts only the leading run of placeholder slots that the insertion covers. With mask
        // "##-##", start 0 and after 3, the substring is "##-" and the count is 2. A start past
        // the mask end gives 0, so anything typed after the mask is dropped.
        allowedInsertedStringLength = mask.substring(
            start.coerceAtMost(mask.lastIndex + 1),
            (start + after).coerceAtMost(mask.lastIndex + 1)
        )
            .run {
                indices.forEach { i -> if (this[i] != MASK_PLACEHOLDER_CHAR) return@run substring(0, i) }
                this
            }
            .length

        // This is positive only when the edit removes more than it inserts. A backspace (count 1,
        // after 0) gives 1.
        charsRemoved = (count - after).coerceAtLeast(0)
        charsReplaced = count
    }

    private fun handleChanges(editable: Editable) {
        handleInsertion(editable)
        // Insertion is trimmed first because handleDeletion's offsets start after the kept
        // inserted characters.
        handleDeletion(editable)
    }

    private fun handleInsertion(editable: Editable) {
        if (insertPosition < 0) {
            return
        }

        // Deletes the inserted characters beyond what the mask allows, then the old characters
        // that the allowed ones overwrite, less those the edit itself replaced. Example with mask
        // "##-##" and text "••-••": pasting "ABC" at 0 deletes "C••", giving "AB-••".
        val deleteStartOffset = insertPosition + allowedInsertedStringLength

        // Typing "X" at 0 in "••-••" deletes the range 1 to 2, giving "X•-••". Replacing a
        // selected "A" with "B" (count 1) deletes nothing. On the '-' slot the allowed length is
        // 0, so the typed character itself is removed.
        val deleteEndOffset = deleteStartOffset +
            (actualInsertedStringLength - allowedInsertedStringLength) +
            (allowedInsertedStringLength - charsReplaced).coerceAtLeast(0)

        editable.delete(deleteStartOffset, deleteEndOffset)
    }

    private fun handleDeletion(editable: Editable) {
        if (charsRemoved <= 0) return

        // Rebuilds the removed range from the mask, showing each placeholder as the UI character
        // and skipping positions past the mask end. Backspace at 1 in "AB-••" yields "•".
        val deletedUnitedChars = buildString {
            (0 until charsRemoved)
                .asSequence()
                .mapNotNull { mask.getOrNull(insertPosition + it) }
                .forEach {
                    val actualChar = if (it == MASK_PLACEHOLDER_CHAR) UI_PLACEHOLDER_CHAR else it
                    append(actualChar)
                }
        }

        val insertedLength = minOf(
            actualInsertedStringLength,
            allowedInsertedStringLength
        )
        val nextInsertPosition = insertPosition + insertedLength
        // The restored characters go after the kept new characters. Replacing "AB" with "C" in
        // "AB-••" therefore ends as "C•-••".
        editable.insert(nextInsertPosition, deletedUnitedChars)

        selectionListener.notifyOnRangeRemoved(insertPosition, charsRemoved, insertedLength)
    }

    private fun clearSpans(spannable: Spannable) {
        spannable.getSpans(0, spannable.length, CharRoleSpan::class.java)
            .forEach(spannable::removeSpan)
    }

    private fun setSpans(spannable: Spannable) {
        val spannableStr = spannable.toString()
        var i = 0
        // Stops at the shorter of mask and text, so text beyond the mask gets no role span. A
        // placeholder slot that still shows the UI character is styled as a placeholder.
        for (c in mask) {
            val position = i++
            if (position > spannableStr.lastIndex) {
                break
            }
            spannable
                .setSpan(
                    getCharRoleSpan(
                        if (c == MASK_PLACEHOLDER_CHAR && spannableStr[position] == UI_PLACEHOLDER_CHAR) {
                            UI_PLACEHOLDER_CHAR
                        } else {
                            c
                        }
                    ),
                    position, position.inc(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
        }
    }

    private sealed class CharRoleSpan private constructor(vararg styles: CharacterStyle) :
        MetricAffectingSpan() {
        private val styles: Array<out CharacterStyle> = styles

        /**
         * Only component styles that are MetricAffectingSpan take part in measuring, which gives
         * the placeholder span its letter spacing. Every component style takes part in drawing.
         */
        override fun updateMeasureState(textPaint: TextPaint) {
            styles
                .filterIsInstance<MetricAffectingSpan>()
                .forEach { span -> span.updateMeasureState(textPaint) }
        }

        override fun updateDrawState(tp: TextPaint) {
            styles.forEach { style -> style.updateDrawState(tp) }
        }

        /**
         * This subclass changes text color
         */
        class Editable(@ColorInt color: Int) : CharRoleSpan(ForegroundColorSpan(color))

        /**
         * This subclass changes text color
         */
        class Uneditable(@ColorInt color: Int) : CharRoleSpan(ForegroundColorSpan(color))

        /**
         * This subclass changes text color and adds letter spacing to visually distinguish [UI_PLACEHOLDER_CHAR]
         */
        class Placeholder(@ColorInt color: Int) : CharRoleSpan(
            ForegroundColorSpan(color),
            LetterSpacingSpan(UI_PLACEHOLDER_LETTER_SPACING)
        )
    }
}
