/*
 * Keeps the text of a fixed-mask field the same shape as the mask. beforeTextChanged records where
 * an edit starts, what it inserts and removes, and how many inserted characters land on '#' slots.
 * modifyEditable then cuts insertions past those slots, puts removed characters back as literals
 * or bullets, and restyles every character by its role. Deletions on a slot also hand the new
 * cursor position to the selection listener.
 */
package com.meldalor.form.ui.widget.internal.mask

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
import com.welmedor.core.ui.textwatcher.BaseTextWatcher
import com.meldalor.core.ui.span.LetterSpacingSpan

/**
 * Слушатель изменений текста для поля с фиксированной маской
 */
internal class FormMaskTextWatcher(
    private val mask: String,
    @ColorInt
    private val placeholderTextColor: Int,
    @ColorInt
    private val editableTextColor: Int,
    @ColorInt
    private val uneditableTextColor: Int,
    private val selectionListener: FormMaskTextSelectionListener,
) : BaseTextWatcher() {

    /**
     * Edit record filled by beforeTextChanged and read when modifyEditable corrects the text;
     * while insertPosition is still -1, handleInsertion does nothing.
     */
    private var insertPosition = -1
    private var allowedInsertedStringLength = 0
    private var actualInsertedStringLength = 0
    private var charsRemoved = 0
    private var charsReplaced = 0

    override fun modifyEditable(editable: Editable) {
        applyMask(editable)
    }

    /**
     * Fills the view with the empty mask: "##-##" becomes "••-••", with spans set as for an edited
     * text.
     */
    fun setInitialTextInto(tv: TextView) {
        val rawString = mask.replace(
            oldChar = FormMaskConst.MASK_PLACEHOLDER_CHAR,
            newChar = FormMaskConst.UI_PLACEHOLDER_CHAR,
        )
        val initialString = SpannableString(rawString)
        setSpans(initialString)

        tv.text = initialString
    }

    /**
     * '#' gets the span built with editableTextColor, the bullet placeholderTextColor plus extra
     * letter spacing, and any other character uneditableTextColor.
     */
    private fun getCharRoleSpan(char: Char): CharRoleSpan {
        return when (char) {
            FormMaskConst.MASK_PLACEHOLDER_CHAR -> CharRoleSpan.Uneditable(editableTextColor)
            FormMaskConst.UI_PLACEHOLDER_CHAR -> CharRoleSpan.Placeholder(placeholderTextColor)
            else -> CharRoleSpan.Editable(uneditableTextColor)
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (isRunning()) return

        insertPosition = start
        actualInsertedStringLength = after
        // Counts the '#' slots in a row from start within the inserted span: typing "X" where the
        // mask has '#' gives 1, and typing it onto '-' gives 0.
        allowedInsertedStringLength = mask
            .substring(
                start.coerceAtMost(mask.length),
                (start + after).coerceAtMost(mask.length),
            )
            .takeWhile { c -> c == FormMaskConst.MASK_PLACEHOLDER_CHAR }
            .length
        // Only net removal counts: replacing 2 characters by 1 gives 1, by 3 gives 0.
        charsRemoved = (count - after).coerceAtLeast(0)
        charsReplaced = count
    }

    /**
     * Корректировать текст и обновить его спаны.
     *
     * Недопустимые символы будут удалены, недостающие добавятся.
     */
    private fun applyMask(editable: Editable) {
        justifyText(editable)
        applySpans(editable)
    }

    /**
     * Корректировать текст только вставкой/удалением символов при необходимости.
     *
     * Недопустимые символы будут удалены, недостающие добавятся.
     */
    private fun justifyText(editable: Editable) {
        handleInsertion(editable)
        handleDeletion(editable)
    }

    private fun applySpans(editable: Editable) {
        removeSpans(editable)
        setSpans(editable)
    }

    private fun handleInsertion(editable: Editable) {
        if (insertPosition < 0) return

        val insertedEnd = insertPosition + allowedInsertedStringLength
        // Characters typed beyond the allowed '#' slots are removed, then the old characters that
        // the kept ones overwrite, less those the edit itself replaced. For mask "##-##" and text
        // "••-••", pasting "ABC" at 0 removes "C••" and leaves "AB-••".
        val excessiveInsertionsLength = actualInsertedStringLength - allowedInsertedStringLength +
            (allowedInsertedStringLength - charsReplaced).coerceAtLeast(0)
        // Typing "X" at 1 into "A•-CD" (mask "##-##") allows 1 and replaces nothing, so the bullet
        // after it is deleted, giving "AX-CD".
        editable.delete(insertedEnd, insertedEnd + excessiveInsertionsLength)
    }

    private fun handleDeletion(editable: Editable) {
        if (charsRemoved <= 0) return

        // Deleting 'B' at 1 from "AB-CD" rebuilds mask[1] '#' as a bullet and inserts it at 1,
        // giving "A•-CD". Indices past the mask are skipped.
        val missedInsertionsString = buildString {
            for (i in 0 until charsRemoved) {
                val char = mask.getOrNull(insertPosition + i)
                val charToAppend = if (char == FormMaskConst.MASK_PLACEHOLDER_CHAR) {
                    FormMaskConst.UI_PLACEHOLDER_CHAR
                } else char

                if (charToAppend != null) append(charToAppend)
            }
        }
        val insertionPosition = insertPosition + minOf(actualInsertedStringLength, allowedInsertedStringLength)
        editable.insert(insertionPosition, missedInsertionsString)

        // The last argument is the kept insertion length, so in that example the cursor collapses
        // to 1.
        selectionListener.notifyOnRangeRemoved(insertPosition, charsRemoved, insertionPosition - insertPosition)
    }

    private fun removeSpans(editable: Spannable) {
        // Only role spans are removed, so other spans stay and roles do not pile up over edits.
        editable.getSpans(0, editable.length, CharRoleSpan::class.java).forEach(editable::removeSpan)
    }

    private fun setSpans(editable: Spannable) {
        val editableString = editable.toString()
        // Spans follow the mask index by index, except that a slot still showing the bullet gets
        // the placeholder role; a text shorter than the mask gets spans only for its existing
        // characters.
        mask.forEachIndexed { index, maskChar ->
            if (index in editableString.indices) {
                val roleChar = editableString[index].takeIf { it == FormMaskConst.UI_PLACEHOLDER_CHAR } ?: maskChar
                editable.setSpan(getCharRoleSpan(roleChar), index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
    }

    private sealed class CharRoleSpan(
        private val styles: Array<CharacterStyle>
    ) : MetricAffectingSpan() {

        class Editable(@ColorInt textColor: Int) : CharRoleSpan(arrayOf(ForegroundColorSpan(textColor)))

        class Uneditable(@ColorInt textColor: Int) : CharRoleSpan(arrayOf(ForegroundColorSpan(textColor)))

        class Placeholder(@ColorInt placeHolderColor: Int) : CharRoleSpan(
            arrayOf(
                ForegroundColorSpan(placeHolderColor),
                LetterSpacingSpan(FormMaskConst.UI_PLACEHOLDER_LETTER_SPACING)
            )
        )

        override fun updateMeasureState(textPaint: TextPaint) {
            /**
             * Only wrapped MetricAffectingSpan styles take part in measuring; ForegroundColorSpan
             * affects drawing alone.
             */
            styles.filterIsInstance<MetricAffectingSpan>().forEach { it.updateMeasureState(textPaint) }
        }

        override fun updateDrawState(tp: TextPaint) {
            styles.forEach { it.updateDrawState(tp) }
        }
    }
}
