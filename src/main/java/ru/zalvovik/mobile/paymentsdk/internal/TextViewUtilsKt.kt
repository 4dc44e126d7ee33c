/*
 * TextView helpers for check icons, resource text and tappable fragments: the resource-based
 * helpers resolve strings and all end in setClickablePart, which colours and links the first match
 * of a fragment in the current text.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import ru.zalvovik.mobile.paymentsdk.R

internal fun TextView.setCheckIcon(isChecked: Boolean) {
    val drawableId =
        if (isChecked) R.drawable.cp_ic_checked
        else R.drawable.cp_ic_unchecked
    // Zero ids leave the top, right and bottom drawables empty.
    setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0)
}

internal fun TextView.setTextWithClickablePart(
    @StringRes template: Int,
    clickablePart: String,
    placeholders: Array<String>,
    onClick: () -> Unit,
) {
    // Placeholders fill the template's format arguments in order.
    text = resources.getString(template, *placeholders)
    setClickablePart(clickablePart, onClick)
}

internal fun TextView.setClickablePart(
    clickablePart: String,
    onClick: () -> Unit,
) {
    // Without LinkMovementMethod the ClickableSpan would not receive taps.
    movementMethod = LinkMovementMethod.getInstance()

    val fullText = text
    // Only the first match is used; for text "Call 123" and part "123", start is 5 and end is 8.
    val start = fullText.indexOf(clickablePart)
    if (start == -1) {
        throw IllegalArgumentException("Cannot find link in text. link='$clickablePart', text='$fullText'")
    }
    val end = start + clickablePart.length

    val clickableSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            onClick()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Drops the default link underline; the colour comes from the ForegroundColorSpan.
            ds.isUnderlineText = false
        }
    }
    val newText = SpannableString(fullText).apply {
        setSpan(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.cp_color_accent)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = newText
}

internal fun TextView.setClickablePartFromResource(
    @StringRes clickablePartResId: Int,
    onClick: () -> Unit,
) {
    val clickablePartText = resources.getString(clickablePartResId)
    setClickablePart(clickablePartText, onClick)
}

internal fun TextView.setTextWithResourcePlaceholders(
    @StringRes template: Int,
    @StringRes clickablePart: Int,
    @StringRes placeholders: List<Int>,
    onClick: () -> Unit,
) {
    val clickablePartText = resources.getString(clickablePart)
    // Each id is resolved in list order to form the template's arguments.
    val placeholderTexts = placeholders.map { resources.getString(it) }.toTypedArray()
    setTextWithClickablePart(template, clickablePartText, placeholderTexts, onClick)
}

internal fun TextView.setResourceText(
    resourceString: TextSource,
) {
    // Resolution is left to the TextSource, given the view's resources.
    text = resourceString.resolveText(context.resources)
}
