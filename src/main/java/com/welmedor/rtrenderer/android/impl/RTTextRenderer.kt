/*
 * Turns parsed rich-text entities into styled, clickable text in one AppCompatTextView. Each
 * render call walks the tokens into a fresh SpannableStringBuilder, and appendText is the single
 * place where text is appended and spans are stacked over it. Those spans are a scope-driven
 * TextAppearanceSpan, bold or italic, strikethrough, underline, and a ClickableSpan for links or
 * tooltip content. Taps on links and tooltips are handed out through the two listener callbacks
 * rather than handled here, and link URLs are resolved only on click. Alignment and justification
 * are set on the whole view, so the last entity rendered decides them.
 */
package com.welmedor.rtrenderer.android.impl

import android.graphics.Typeface
import android.graphics.text.LineBreaker
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.emoji2.text.EmojiCompat
import com.welmedor.rtparser.base.api.data.FontStyle
import com.welmedor.rtparser.base.api.data.FontWeight
import com.welmedor.rtparser.base.api.data.RTEntity
import com.welmedor.rtparser.base.api.data.RTEntityScope
import com.welmedor.rtparser.base.api.data.TextAlignment
import com.welmedor.rtparser.base.api.data.TextToken
import com.welmedor.rtparser.base.api.data.TextTokenStyle
import com.welmedor.rtrenderer.android.api.IRTTextRenderer
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig

class RTTextRenderer(
    private val tv: AppCompatTextView,
    domainBaseUrl: String,
    originBaseUrl: String,
    private val onOpenUrlListener: (String, String?) -> Unit,
    private val onShowRtContentListener: (List<RTEntity>) -> Unit,
    private val config: RTTextRendererConfig,
) : IRTTextRenderer {

    /**
     * Used only when a link is tapped, and only for links flagged in appendLink; links resolve
     * with the DOMAIN fallback, while the image renderer uses ORIGIN.
     */
    private val urlResolver = RTUrlResolver(
        domainBaseUrl = domainBaseUrl,
        originBaseUrl = originBaseUrl,
    )

    /**
     * Replaces the view's whole text with this one entity; nothing from an earlier render is kept.
     */
    override fun renderText(vo: RTEntityVO.Text) {
        val textSpannable = SpannableStringBuilder()
        checkToken(
            textSpannable = textSpannable,
            tokens = vo.entity.tokens,
            scopes = vo.scopeMeta.scopes
        )

        setAlignment(vo.entity.alignment)

        // EmojiCompat.get() requires EmojiCompat to have been initialized beforehand; process
        // returns the text with emoji spans added for display.
        tv.text = EmojiCompat.get().process(textSpannable)
    }

    /**
     * All items share one builder, so the view shows every Caption and Text item joined in order,
     * and tv.text is reassigned after each of them with the text so far. Gravity applies to the
     * whole view, so the alignment of the last Caption or Text item wins. An empty list leaves the
     * view untouched.
     */
    override fun renderRichText(items: List<RTEntityVO>) {
        val textSpannable = SpannableStringBuilder()

        for (item in items) {
            // Item types other than Caption, Text and Break add nothing.
            when (item) {
                is RTEntityVO.Caption -> {
                    // A caption starts on a new line, and that newline is styled by the caption's
                    // own scopes.
                    appendEmptyLine(
                        spannable = textSpannable,
                        scopes = item.scopeMeta.scopes
                    )
                    checkToken(
                        textSpannable = textSpannable,
                        tokens = item.entity.tokens,
                        scopes = item.scopeMeta.scopes
                    )
                    setAlignment(item.entity.alignment)
                    tv.text = EmojiCompat.get().process(textSpannable)
                }

                is RTEntityVO.Text -> {
                    checkToken(
                        textSpannable = textSpannable,
                        tokens = item.entity.tokens,
                        scopes = item.scopeMeta.scopes
                    )
                    setAlignment(item.entity.alignment)
                    tv.text = EmojiCompat.get().process(textSpannable)
                }

                is RTEntityVO.Break -> {
                    // A break only appends a newline; the view picks it up when the next Caption
                    // or Text item reassigns tv.text.
                    appendEmptyLine(
                        spannable = textSpannable,
                        scopes = item.scopeMeta.scopes
                    )
                }

                else -> Unit
            }
        }
    }

    /**
     * Every branch sets justification explicitly, so a Justify from an earlier render does not
     * carry over into a later one. Justify keeps start gravity and adds inter-word spacing, and
     * null is treated like Left.
     */
    private fun setAlignment(alignment: TextAlignment?) {
        when (alignment) {
            TextAlignment.Left -> {
                tv.gravity = Gravity.START
                enableJustification(
                    tv = tv,
                    enable = false
                )
            }

            TextAlignment.Center -> {
                tv.gravity = Gravity.CENTER_HORIZONTAL
                enableJustification(
                    tv = tv,
                    enable = false
                )
            }

            TextAlignment.Right -> {
                tv.gravity = Gravity.END
                enableJustification(
                    tv = tv,
                    enable = false
                )
            }

            TextAlignment.Justify -> {
                tv.gravity = Gravity.START
                enableJustification(
                    tv = tv,
                    enable = true
                )
            }

            null -> {
                tv.gravity = Gravity.START
                enableJustification(
                    tv = tv,
                    enable = false
                )
            }
        }
    }

    /**
     * Appends the tokens in list order; all tokens of one entity share the same scopes, so they
     * differ only in their own style and in their link or tooltip data.
     */
    private fun checkToken(
        textSpannable: SpannableStringBuilder,
        tokens: List<TextToken>,
        scopes: List<RTEntityScope>
    ) {
        tokens.forEach { token ->
            when (token) {
                is TextToken.Link -> {
                    appendLink(
                        spannable = textSpannable,
                        token = token,
                        scopes = scopes
                    )
                }

                is TextToken.Normal -> {
                    appendNormalText(
                        spannable = textSpannable,
                        scopes = scopes,
                        token = token
                    )
                }


                is TextToken.Tooltip -> {
                    appendTooltipText(
                        spannable = textSpannable,
                        scopes = scopes,
                        token = token
                    )
                }
            }
        }
    }

    /**
     * The newline still gets the scope's TextAppearanceSpan, so its line height follows that
     * appearance, but it gets no bold, italic, strikethrough or underline.
     */
    private fun appendEmptyLine(
        spannable: SpannableStringBuilder,
        scopes: List<RTEntityScope>,
    ) {
        appendText(
            spannable = spannable,
            text = "\n",
            link = null,
            rtContent = null,
            scopes = scopes,
            style = TextTokenStyle(
                fontWeights = emptySet(),
                fontStyles = emptySet(),
                shouldStrikeThrough = false,
                shouldUnderline = false,
            )
        )
    }

    private fun appendNormalText(
        spannable: SpannableStringBuilder,
        scopes: List<RTEntityScope>,
        token: TextToken.Normal,
    ) {
        appendText(
            spannable = spannable,
            text = token.text,
            link = null,
            scopes = scopes,
            style = token.style,
        )
    }

    private fun appendLink(
        spannable: SpannableStringBuilder,
        scopes: List<RTEntityScope>,
        token: TextToken.Link
    ) {
        // An empty link text shows the URL itself. shouldResolveUrl is true only when useAlias
        // equals false; otherwise the URL reaches the listener as written.
        appendText(
            spannable = spannable,
            text = token.text.ifEmpty { token.url },
            link = token.url,
            targetAnchorId = token.targetAnchorId,
            scopes = scopes,
            style = token.style,
            shouldResolveUrl = token.useAlias == false
        )
    }

    private fun appendTooltipText(
        spannable: SpannableStringBuilder,
        scopes: List<RTEntityScope>,
        token: TextToken.Tooltip
    ) {
        // No link is passed, so a tooltip becomes clickable only through its content span, and
        // only when that content is non-empty.
        appendText(
            spannable = spannable,
            text = token.text,
            rtContent = token.content,
            scopes = scopes,
            style = token.style,
        )
    }

    /**
     * Every span covers exactly the appended range from spanStart to spanStart + text.length with
     * SPAN_EXCLUSIVE_EXCLUSIVE, so text appended later by the next token does not inherit them.
     * Example: with 5 characters already in the builder and text "abc", all spans cover 5 to 8.
     */
    private fun appendText(
        spannable: SpannableStringBuilder,
        text: String,
        link: String? = null,
        targetAnchorId: String? = null,
        rtContent: List<RTEntity>? = null,
        scopes: List<RTEntityScope>,
        style: TextTokenStyle,
        shouldResolveUrl: Boolean = false,
    ) {
        val spanStart = spannable.length
        spannable.append(text)

        // The appearance span is kept in a variable because a tooltip's clickable span later takes
        // its color from it.
        val styleSpan = createStyleSpan(scopes)
        spannable.setSpan(
            styleSpan,
            spanStart,
            spanStart + text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val isSpoilerHeader = scopes.any { it is RTEntityScope.SpoilerHeader }
        val isTabItemHeader = scopes.any { it is RTEntityScope.TabItemHeader }
        // Spoiler and tab headers get no bold/italic span
        val typefaceStyle = when {
            isSpoilerHeader || isTabItemHeader -> {
                null
            }

            // Only the last entry of fontWeights decides boldness. For example, Italic with a last
            // weight of Bold gives BOLD_ITALIC, while Italic with a last weight that is not Bold
            // gives ITALIC.
            style.fontStyles.contains(FontStyle.Italic) && style.fontWeights.lastOrNull() is FontWeight.Bold -> {
                Typeface.BOLD_ITALIC
            }

            style.fontWeights.lastOrNull() is FontWeight.Bold -> {
                Typeface.BOLD
            }

            style.fontStyles.contains(FontStyle.Italic) -> {
                Typeface.ITALIC
            }

            else -> {
                null
            }
        }

        if (typefaceStyle != null) {
            spannable.setSpan(
                StyleSpan(typefaceStyle),
                spanStart,
                spanStart + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (style.shouldStrikeThrough) {
            spannable.setSpan(
                StrikethroughSpan(),
                spanStart, spanStart + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        if (style.shouldUnderline) {
            spannable.setSpan(
                UnderlineSpan(),
                spanStart, spanStart + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        link?.let {
            // ClickableSpans receive taps only when the view uses LinkMovementMethod, so it is set
            // whenever a link or tooltip span is added.
            tv.movementMethod = LinkMovementMethod.getInstance()

            val urlSpan = createUrlSpan(
                url = link,
                targetAnchorId = targetAnchorId,
                shouldUnderline = style.shouldUnderline,
                shouldResolve = shouldResolveUrl
            )

            spannable.setSpan(
                urlSpan,
                spanStart, spanStart + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // A null or empty content list adds no click span, which leaves the tooltip as plain
        // styled text.
        rtContent
            ?.takeIf {
                it.isNotEmpty()
            }
            ?.let { content ->
                tv.movementMethod = LinkMovementMethod.getInstance()

                val rtContentSpan = createRTContentSpan(
                    content = content,
                    appearanceSpan = styleSpan
                )

                spannable.setSpan(
                    rtContentSpan,
                    spanStart, spanStart + text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }

    /**
     * Checks scope kinds in a fixed priority order and uses the first kind found anywhere in the
     * list, whatever its nesting position. For example, scopes holding both a level-2 Heading and
     * a TableNormalCell get the table-normal-cell appearance. With no recognized scope, the normal
     * appearance is used.
     */
    private fun createStyleSpan(scopes: List<RTEntityScope>): TextAppearanceSpan {
        return when {
            scopes.any { it is RTEntityScope.TableHeaderCell } -> {
                TextAppearanceSpan(
                    tv.context,
                    config.textAppearances.tableHeaderCellTextAppearance
                )
            }

            scopes.any { it is RTEntityScope.TableNormalCell } -> {
                TextAppearanceSpan(
                    tv.context,
                    config.textAppearances.tableNormalCellTextAppearance
                )
            }

            // Tab item headers share the spoiler appearances and are leveled by the same nesting
            // count.
            scopes.any { it is RTEntityScope.TabItemHeader } -> {
                createSpoilerStyleSpan(scopes)
            }

            scopes.any { it is RTEntityScope.SpoilerHeader } -> {
                createSpoilerStyleSpan(scopes)
            }

            scopes.any { it is RTEntityScope.Heading } -> {
                // When several headings are in scope, the last one in the list decides the level.
                val scope =
                    scopes.last { it is RTEntityScope.Heading } as RTEntityScope.Heading

                // Levels 1 to 3 have their own appearances; any other value, including 0,
                // negatives, or 4 and above, uses the shared heading appearance.
                when (scope.level) {
                    1 -> {
                        TextAppearanceSpan(
                            tv.context,
                            config.textAppearances.heading1TextAppearance
                        )
                    }

                    2 -> {
                        TextAppearanceSpan(
                            tv.context,
                            config.textAppearances.heading2TextAppearance
                        )
                    }

                    3 -> {
                        TextAppearanceSpan(
                            tv.context,
                            config.textAppearances.heading3TextAppearance
                        )
                    }

                    else -> {
                        TextAppearanceSpan(
                            tv.context,
                            config.textAppearances.headingOtherTextAppearance
                        )
                    }
                }
            }

            scopes.any { it is RTEntityScope.Term } -> {
                TextAppearanceSpan(
                    tv.context,
                    config.textAppearances.termTextAppearance
                )
            }

            scopes.any { it is RTEntityScope.Quote } -> {
                TextAppearanceSpan(
                    tv.context,
                    config.textAppearances.quoteTextAppearance
                )
            }

            scopes.any { it is RTEntityScope.Caption } -> {
                TextAppearanceSpan(
                    tv.context,
                    config.textAppearances.captionTextAppearance
                )
            }

            scopes.any { it is RTEntityScope.Small } -> {
                TextAppearanceSpan(
                    tv.context,
                    config.textAppearances.smallTextAppearance
                )
            }

            else -> {
                TextAppearanceSpan(
                    tv.context,
                    config.textAppearances.normalTextAppearance
                )
            }
        }
    }

    private fun createSpoilerStyleSpan(
        scopes: List<RTEntityScope>
    ): TextAppearanceSpan {
        // The nesting depth counts every spoiler and tab scope, headers and bodies alike. For
        // example, a header inside one spoiler body counts 2 and gets the level-2 appearance. This
        // is called only from createStyleSpan when a header scope is present, so the count there
        // is at least 1, and 3 or more share one appearance.
        val spoilerLevel = scopes.count {
            it is RTEntityScope.SpoilerHeader
                    || it is RTEntityScope.SpoilerBody
                    || it is RTEntityScope.TabItemHeader
                    || it is RTEntityScope.TabItemContent
        }

        return when (spoilerLevel) {
            1 -> {
                TextAppearanceSpan(
                    tv.context,
                    config.textAppearances.spoiler1TextAppearance
                )
            }

            2 -> {
                TextAppearanceSpan(
                    tv.context,
                    config.textAppearances.spoiler2TextAppearance
                )
            }

            else -> {
                TextAppearanceSpan(
                    tv.context,
                    config.textAppearances.spoilerOtherTextAppearance
                )
            }
        }
    }

    private fun createUrlSpan(
        url: String,
        targetAnchorId: String?,
        shouldUnderline: Boolean,
        shouldResolve: Boolean,
    ): ClickableSpan {
        // Resolution happens on each tap rather than when the span is built; the anchor id goes to
        // the listener unchanged and may be null.
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                val resolvedUrl = if (shouldResolve) {
                    urlResolver.resolve(
                        url = url,
                        fallback = RTUrlResolver.BaseUrlFallback.DOMAIN,
                    )
                } else {
                    url
                }
                onOpenUrlListener.invoke(resolvedUrl, targetAnchorId)
            }

            override fun updateDrawState(ds: TextPaint) {
                // super applies the default link color and underline, and the lines after it
                // override them with the configured color and typeface; underline is drawn only
                // when the token's style asks for it.
                super.updateDrawState(ds)
                ds.color = config.linkAppearance.color
                ds.typeface = config.linkAppearance.typeface
                ds.isUnderlineText = shouldUnderline
            }
        }
    }

    private fun createRTContentSpan(
        content: List<RTEntity>,
        appearanceSpan: TextAppearanceSpan,
    ): ClickableSpan {
        // A tap hands the tooltip's entities to the listener instead of showing them here.
        return object : ClickableSpan() {
            override fun onClick(widget: View) {
                onShowRtContentListener.invoke(content)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // The color comes from the default state of the token's own text appearance, so
                // the tooltip keeps its scope color while this span draws it underlined.
                ds.color = appearanceSpan.textColor.defaultColor
                ds.isUnderlineText = true
            }
        }
    }

    /**
     * The parameter tv shadows the field of the same name, and callers pass that field.
     */
    private fun enableJustification(
        tv: AppCompatTextView,
        enable: Boolean,
    ) {
        // justificationMode exists only from API 26; on older devices this does nothing, so
        // Justify renders as plain start-aligned text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            tv.justificationMode =
                if (enable) LineBreaker.JUSTIFICATION_MODE_INTER_WORD else LineBreaker.JUSTIFICATION_MODE_NONE
        }
    }

}
