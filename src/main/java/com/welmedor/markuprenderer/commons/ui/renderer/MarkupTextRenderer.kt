/*
 * Turns a list of text tokens into one SpannableStringBuilder and sets it as the TextView's text,
 * replacing whatever was shown. Normal tokens and link tokens both go through appendText. It
 * appends the text and lays spans over exactly the appended range: a text appearance chosen by
 * size, a bold or italic style, strikethrough, and for links a clickable span. Line breaks add a
 * single newline with no spans. How a link looks and what a tap does come from the constructor's
 * config and listener.
 */
package com.welmedor.markuprenderer.commons.ui.renderer

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.welmedor.markuprenderer.commons.domain.data.TextSize
import com.welmedor.markuprenderer.commons.domain.data.TextStyle
import com.welmedor.markuprenderer.commons.domain.data.TextToken
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.commons.ui.util.UrlResolver

class MarkupTextRenderer(
    private val tv: AppCompatTextView,
    domainBaseUrl: String,
    originBaseUrl: String,
    private val onUrlClickListener: (url: String) -> Unit,
    private val config: MarkupTextRendererConfig
) : IMarkupTextRenderer {

    private val urlResolver: UrlResolver = UrlResolver(
        domainBaseUrl = domainBaseUrl,
        originBaseUrl = originBaseUrl
    )

    override fun renderText(tokens: List<TextToken>) {
        val spannableText = SpannableStringBuilder()

        for (token in tokens) {
            when (token) {
                is TextToken.Normal -> {
                    appendNormalText(spannableText, token)
                }
                is TextToken.Link -> {
                    appendLink(spannableText, token)
                }
                is TextToken.LineBreak -> {
                    appendLineBreak(spannableText)
                }
            }
        }

        // Assigning at the end updates the view once per call, and an empty token list leaves it
        // blank.
        tv.text = spannableText
    }

    private fun appendNormalText(
        spannable: SpannableStringBuilder,
        token: TextToken.Normal
    ) {
        appendText(
            spannable = spannable,
            text = token.text,
            link = null,
            size = token.size,
            styles = token.styles
        )
    }

    private fun appendLink(
        spannable: SpannableStringBuilder,
        token: TextToken.Link
    ) {
        appendText(
            spannable = spannable,
            text = token.text,
            link = token.url,
            size = token.size,
            styles = token.styles
        )
    }

    private fun appendLineBreak(
        spannable: SpannableStringBuilder
    ) {
        spannable.append('\n')
    }

    private fun appendText(
        spannable: SpannableStringBuilder,
        text: String,
        link: String?,
        size: TextSize,
        styles: List<TextStyle>
    ) {
        // start is the builder's length before the append, so every span below covers start up to
        // start + text.length; with "Hi\n" already built, appending "bold" gives the range 3 to 7.
        val start = spannable.length
        spannable.append(text)

        // EXCLUSIVE_EXCLUSIVE keeps a span from growing onto text appended later at its end, so
        // each token's look stays within its own range.
        spannable.setSpan(
            createStyleSpan(size),
            start,
            start + text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Bold and italic are merged into one StyleSpan: a list holding both yields BOLD_ITALIC,
        // one alone yields that style, and neither adds no style span.
        val textStyleSpanValue: Int? = if (styles.contains(TextStyle.Italic) && styles.contains(TextStyle.Bold)) {
            Typeface.BOLD_ITALIC
        } else if (styles.contains(TextStyle.Bold)) {
            Typeface.BOLD
        } else if (styles.contains(TextStyle.Italic)) {
            Typeface.ITALIC
        } else {
            null
        }
        if (textStyleSpanValue != null) {
            spannable.setSpan(
                StyleSpan(textStyleSpanValue),
                start,
                start + text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Strikethrough is checked apart from bold and italic, so it can combine with either.
        if (styles.contains(TextStyle.Strikethrough)) {
            spannable.setSpan(
                StrikethroughSpan(),
                start,
                start + text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        link?.let {
            // Clickable spans only receive taps once the TextView uses LinkMovementMethod, so it
            // is set whenever a link is appended.
            tv.movementMethod = LinkMovementMethod.getInstance()
            spannable.setSpan(
                createClickableSpan(it),
                start,
                start + text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Each token gets a TextAppearanceSpan from the config; heading levels 1 to 3 have their own
     * appearance, and any other level, such as 4 or 0, shares headingOtherTextAppearance.
     */
    private fun createStyleSpan(textSize: TextSize): TextAppearanceSpan = when (textSize) {
        is TextSize.Normal -> TextAppearanceSpan(
            /* context = */ tv.context,
            /* appearance = */ config.textAppearances.normalTextAppearance
        )
        is TextSize.Heading -> when (textSize.level) {
            1 -> TextAppearanceSpan(
                /* context = */ tv.context,
                /* appearance = */ config.textAppearances.heading1TextAppearance
            )
            2 -> TextAppearanceSpan(
                /* context = */ tv.context,
                /* appearance = */ config.textAppearances.heading2TextAppearance
            )
            3 -> TextAppearanceSpan(
                /* context = */ tv.context,
                /* appearance = */ config.textAppearances.heading3TextAppearance
            )
            else -> TextAppearanceSpan(
                /* context = */ tv.context,
                /* appearance = */ config.textAppearances.headingOtherTextAppearance
            )
        }
    }

    private fun createClickableSpan(url: String): ClickableSpan = object : ClickableSpan() {

        // The URL is resolved at tap time with the DOMAIN fallback before the listener receives
        // it.
        override fun onClick(textView: View) {
            onUrlClickListener(urlResolver.resolve(url, UrlResolver.BaseUrlFallback.DOMAIN))
        }

        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link styling first, and the config's color and underline
            // setting then override it.
            super.updateDrawState(ds)
            ds.color = config.linkColor
            ds.isUnderlineText = config.shouldUnderlineLinks
        }
    }
}
