/*
 * Turns HTML into styled text for a TextView, can add links for plain URLs, and replaces every
 * URLSpan with one built by a caller-supplied factory (by default the no-underline kind) that
 * carries an optional click callback. treatTextAsHtml passes the view's current text to
 * setHtmlText, which does all the work.
 */
package com.meldalor.android.extension.ui

import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView
import androidx.annotation.AttrRes
import com.meldalor.android.extension.getColorAttr
import com.meldalor.android.extension.ui.span.URLSpanNoUnderline

/**
 * The color comes from a theme attribute, resolved through the view's context.
 */
fun TextView.setTextColorAttr(@AttrRes attrResId: Int) = setTextColor(context.getColorAttr(attrResId))

/**
 * Performs next:
 * - Performs initial HTML deserialization.
 * - Calls [Linkify.addLinks] if [linkifyMask] is not null with carefully re-inserting [URLSpan] spans.
 * - Replaces [URLSpan] spans with [URLSpanNoUnderline] ones.
 */
fun TextView.treatTextAsHtml(
    onUrlClickListener: ((url: String) -> Unit)? = null,
    linkifyMask: Int? = Linkify.ALL,
    urlSpan: (url: String, onUrlClickListener: ((url: String) -> Unit)?) -> URLSpan =
        { u, l -> URLSpanNoUnderline(u, l) }
) {
    setHtmlText(text?.toString(), onUrlClickListener, linkifyMask, urlSpan)
}

/**
 * The same as the previous call but the source is given as a parameter, not taken from [TextView.getText].
 */
fun TextView.setHtmlText(
    text: String?,
    onUrlClickListener: ((url: String) -> Unit)? = null,
    linkifyMask: Int? = Linkify.ALL,
    urlSpan: (url: String, onUrlClickListener: ((url: String) -> Unit)?) -> URLSpan =
        { u, l -> URLSpanNoUnderline(u, l) }
) {
    // Null text stays null; API 24 and above parse with the compact mode flag, older APIs with the
    // one-argument overload.
    @Suppress("DEPRECATION")
    val nonNullSpanned = (if (text == null) null
    else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    else Html.fromHtml(text))
    if (nonNullSpanned == null) {
        this.text = ""
    } else {
        val spannable = SpannableString(nonNullSpanned)
        if (linkifyMask != null) {
            // Spans from HTML anchors are collected from the original before Linkify runs, because
            // addLinks clears existing URLSpans on the copy. They are then set again at their old
            // offsets, which still match because the copy has identical characters.
            val urlSpans = nonNullSpanned.getSpans(0, nonNullSpanned.length, URLSpan::class.java)
            Linkify.addLinks(spannable, linkifyMask)
            urlSpans.forEach { urlSpan ->
                spannable.setSpan(
                    urlSpan,
                    nonNullSpanned.getSpanStart(urlSpan),
                    nonNullSpanned.getSpanEnd(urlSpan),
                    0
                )
            }
        }
        // Every URLSpan, whether it came from HTML or from Linkify, is removed and replaced over
        // the same range by the span the urlSpan factory builds.
        val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
        urlSpans.forEach { span ->
            val spanStart = spannable.getSpanStart(span)
            val spanEnd = spannable.getSpanEnd(span)
            spannable.removeSpan(span)
            spannable.setSpan(
                urlSpan(span.url, onUrlClickListener),
                spanStart,
                spanEnd,
                0
            )
        }
        this.text = spannable
    }
}
