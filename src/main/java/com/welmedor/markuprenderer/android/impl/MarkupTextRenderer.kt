/*
 * Builds one styled, clickable text from a list of parsed tokens and sets it on the TextView.
 * renderText walks the tokens in order. Normal and link tokens both go through appendText, which
 * appends the text and then adds spans over exactly that range: a text appearance chosen by size,
 * an optional bold or italic style, strikethrough, and a clickable span for links. Line-break
 * tokens append a newline. Link URLs are kept raw and only resolved against the domain base when
 * tapped.
 */
package com.welmedor.markuprenderer.android.impl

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
import com.welmedor.markupparser.base.api.data.TextSize
import com.welmedor.markupparser.base.api.data.TextStyle
import com.welmedor.markupparser.base.api.data.TextToken
import com.welmedor.markuprenderer.android.api.IMarkupTextRenderer
import com.welmedor.markuprenderer.android.api.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.android.impl.util.UrlResolver

internal class MarkupTextRenderer(
        private val tv: AppCompatTextView,
        domainBaseUrl: String,
        originBaseUrl: String,
        private val onUrlClickListener: (String) -> Unit,
        private val config: MarkupTextRendererConfig
) : IMarkupTextRenderer {

    private val urlResolver = UrlResolver(domainBaseUrl, originBaseUrl)

    /**
     * Each call builds a new builder, so the view's previous text is replaced, not extended.
     */
    override fun renderText(tokens: List<TextToken>) {

        val spannableStringBuilder = SpannableStringBuilder()

        tokens.forEach { token ->
            when (token) {
                is TextToken.Normal ->
                    spannableStringBuilder
                            .appendNormalText(token)

                is TextToken.Link ->
                    spannableStringBuilder
                            .appendLink(token)

                TextToken.LineBreak ->
                    spannableStringBuilder
                            .appendLineBreak()
            }
        }

        tv.text = spannableStringBuilder
    }

    private fun SpannableStringBuilder.appendNormalText(normalTextToken: TextToken.Normal) {
        appendText(
                normalTextToken.text,
                null,
                normalTextToken.size,
                normalTextToken.styles
        )
    }

    private fun SpannableStringBuilder.appendLink(linkTextToken: TextToken.Link) {
        appendText(
                linkTextToken.text,
                linkTextToken.url,
                linkTextToken.size,
                linkTextToken.styles
        )
    }

    private fun SpannableStringBuilder.appendLineBreak() {
        appendLine()
    }

    private fun SpannableStringBuilder.appendText(
            text: String,
            url: String?,
            size: TextSize,
            styles: List<TextStyle>
    ) {
        // start is read before appending so every span covers only this token; with a builder
        // length of 5 and text "abc", each span runs from 5 to 8.
        val start = length
        append(text)

        // Every token gets an appearance span. SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing over text appended at its edges later.
        setSpan(
                createStyleSpan(size),
                start,
                start + text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Bold and italic together map to one BOLD_ITALIC span; a token with neither style gets no
        // StyleSpan.
        val styleType = when {
            styles.contains(TextStyle.Italic) && styles.contains(TextStyle.Bold) -> Typeface.BOLD_ITALIC
            styles.contains(TextStyle.Bold) -> Typeface.BOLD
            styles.contains(TextStyle.Italic) -> Typeface.ITALIC
            else -> null
        }
        styleType?.let {
            setSpan(
                    StyleSpan(it),
                    start,
                    start + text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (styles.contains(TextStyle.Strikethrough)) {
            setSpan(
                    StrikethroughSpan(),
                    start,
                    start + text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        url?.let {
            // ClickableSpan only receives taps when a LinkMovementMethod is set. It is set only
            // when a token has a URL, so text without links leaves the view's movement method
            // unchanged.
            tv.movementMethod = LinkMovementMethod.getInstance()
            setSpan(
                    createClickableSpan(it),
                    start,
                    start + text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun createStyleSpan(size: TextSize): TextAppearanceSpan {
        return when (size) {
            is TextSize.Heading -> {
                // Levels 1 to 3 each have their own appearance; any other level, such as 4 or 0,
                // uses headingOtherTextAppearance.
                when (size.level) {
                    1 -> TextAppearanceSpan(tv.context, config.textAppearances.heading1TextAppearance)
                    2 -> TextAppearanceSpan(tv.context, config.textAppearances.heading2TextAppearance)
                    3 -> TextAppearanceSpan(tv.context, config.textAppearances.heading3TextAppearance)
                    else -> TextAppearanceSpan(tv.context, config.textAppearances.headingOtherTextAppearance)
                }
            }
            is TextSize.Normal -> TextAppearanceSpan(tv.context, config.textAppearances.normalTextAppearance)
        }
    }

    private fun createClickableSpan(url: String) =
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // The URL is resolved at tap time, with the domain as the fallback base.
                    onUrlClickListener(urlResolver.resolve(url, UrlResolver.BaseUrlFallback.DOMAIN))
                }

                // Link colour and underline come from the config and override the values set by
                // super.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = config.linkColor
                    ds.isUnderlineText = config.shouldUnderlineLinks
                }
            }
}
