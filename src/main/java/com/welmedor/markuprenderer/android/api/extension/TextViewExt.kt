package com.welmedor.markuprenderer.android.api.extension

import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.appcompat.widget.AppCompatTextView
import com.welmedor.markupparser.base.api.data.TextToken
import com.welmedor.markupparser.base.impl.MarkupParser
import com.welmedor.markuprenderer.android.api.data.MarkupEntityVO
import com.welmedor.markuprenderer.android.api.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.android.impl.MarkupTextRenderer
import com.welmedor.markuprenderer.android.impl.MarkupViewObjectProvider
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.android.extension.ui.span.URLSpanNoUnderline

/**
 * Utility method for [AppCompatTextView] to simplify markup rendering.
 */

/**
 * Renders the given Markup [text] **synchronously** and sets it as the `TextView`'s dataSource.
 *
 * @param domainBaseUrl The base Domain url, that will be appended to any passed path URLs without a host.
 * @param originBaseUrl The base origin url, that will be resolved as a fallback in case the path has an origin different from domain.
 * @param onUrlClickListener Callback receiving the resolved URLs when clicked.
 * @param config [MarkupTextRendererConfig] to define text colors and etc.
 */
fun AppCompatTextView.setMarkdownText(
        text: String?,
        domainBaseUrl: String,
        originBaseUrl: String,
        onUrlClickListener: ((String) -> Unit)? = null,
        config: MarkupTextRendererConfig
) {
    // Null or empty text clears the view here, so the parser is never invoked for it and stale
    // text from a reused view does not remain.
    if (text.isNullOrEmpty()) {
        setText("")
        return
    }

    // A fresh provider is built per call, so no spoiler state carries over between calls; only
    // text entities are kept and images or other entities are dropped.
    MarkupViewObjectProvider(MarkupParser())
            .updateMarkupContent(text)
            .filterIsInstance<MarkupEntityVO.Text>()
            .let { filteredEntities ->

                val textTokens = mutableListOf<TextToken>()
                filteredEntities.forEachIndexed { index, entity ->
                    textTokens.addAll(entity.entity.tokens)
                    // Text entities are joined with one line break between them, never after the
                    // last, so three entities yield two breaks and no trailing empty line.
                    if (index != filteredEntities.lastIndex) {
                        textTokens.add(TextToken.LineBreak)
                    }
                }

                // A missing click listener becomes a no-op, since the renderer requires a non-null
                // callback.
                MarkupTextRenderer(this, domainBaseUrl, originBaseUrl, onUrlClickListener ?: {}, config)
                        .renderText(textTokens)
            }
}

/**
 * Sets the given [text] as the dataSource of a [TextView] made for HTML or Markdown.
 * Render is done synchronously. Supports a [Regex] check for probable Markdown,
 * failing of which will use [setHtmlText] on the `String` to render it with HTML.
 *
 * @param domainBaseUrl The base Domain url, that will be appended to any passed path URLs without a host.
 * @param originBaseUrl The base origin url, that will be resolved as a fallback in case the path has an origin different from domain.
 * @param onUrlClickListener Callback receiving the resolved URLs when clicked.
 * @param config [MarkupTextRendererConfig] to define text colors and etc.
 * @param linkifyMask Passed to [setHtmlText] to define what part of the text to linkify.
 * @param urlSpan Passed to [setHtmlText], a function returning an [URLSpan]-inheriting class.
 */
fun AppCompatTextView.setHtmlOrMarkdownText(
        text: String?,
        domainBaseUrl: String,
        originBaseUrl: String,
        onUrlClickListener: ((String) -> Unit)? = null,
        config: MarkupTextRendererConfig,
        linkifyMask: Int? = Linkify.ALL,
        urlSpan: (String, ((String) -> Unit)?) -> URLSpan = { url, listener ->
            URLSpanNoUnderline(url, listener)
        }
) = if (text.isNullOrEmpty()) {
    setText("")
} else if (isProbablyMarkdown(text)) {
    setMarkdownText(text, domainBaseUrl, originBaseUrl, onUrlClickListener, config)
} else {
    // Plain newlines would be collapsed by HTML rendering, so each is turned into a break tag
    // first.
    setHtmlText(text.replace("\n", "<br />"), onUrlClickListener, linkifyMask, urlSpan)
}

/**
 * Markdown is assumed when a heading of one to three hashes followed by whitespace starts the
 * string, or when text is wrapped in asterisks; without a multiline flag the heading check only
 * matches at the very start of the string.
 */
private fun isProbablyMarkdown(string: String): Boolean =
        Regex("^#{1,3}\\s.*")
                .let { it.find(string) != null } ||
                Regex("(\\*+)(\\s*\\b)([^\\*]*)(\\b\\s*)(\\*+)")
                        .let { it.find(string) != null }
