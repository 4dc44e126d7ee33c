/*
 * Renders a string into an AppCompatTextView as either markdown or HTML. Markdown is parsed by the
 * view-object provider, and only its text entities are kept. Their tokens are joined with line
 * breaks and passed to MarkupTextRenderer. Any other text goes to setHtmlText, chosen by a regex
 * guess.
 */
package com.welmedor.markuprenderer.commons.ui.ext

import android.text.style.URLSpan
import android.text.util.Linkify
import androidx.appcompat.widget.AppCompatTextView
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.spanmanager.URLSpanNoUnderline
import com.welmedor.markuprenderer.commons.domain.data.TextToken
import com.welmedor.markuprenderer.commons.domain.parser.MarkupParser
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.commons.ui.provider.MarkupViewObjectProvider
import com.welmedor.markuprenderer.commons.ui.renderer.MarkupTextRenderer
import com.welmedor.markuprenderer.commons.ui.vo.MarkupEntityVO

fun AppCompatTextView.setMarkdownText(
    text: String?,
    domainBaseUrl: String,
    originBaseUrl: String,
    onUrlClickListener: ((url: String) -> Unit)? = null,
    config: MarkupTextRendererConfig,
) {
    // Null or empty input clears the view and skips parsing.
    if (text.isNullOrEmpty()) {
        this.text = ""
        return
    }

    val markupVOList = MarkupViewObjectProvider(MarkupParser())
        .updateMarkupContent(text)

    // Other entity kinds returned by the provider are dropped here.
    val markupVOList2 = markupVOList.filterIsInstance<MarkupEntityVO.Text>()

    val tokens = mutableListOf<TextToken>()
    for (i in markupVOList2.indices) {
        val markupVO = markupVOList2[i]

        tokens.addAll(markupVO.entity.tokens)
        // A break goes only between entities, so three text entities yield two LineBreak tokens.
        if (i != markupVOList2.lastIndex) {
            tokens.add(TextToken.LineBreak)
        }
    }

    // A missing click listener becomes a no-op lambda.
    MarkupTextRenderer(
        tv = this,
        domainBaseUrl = domainBaseUrl,
        originBaseUrl = originBaseUrl,
        onUrlClickListener = onUrlClickListener ?: {},
        config = config
    ).renderText(tokens)
}

fun AppCompatTextView.setHtmlOrMarkdownText(
    text: String?,
    domainBaseUrl: String,
    originBaseUrl: String,
    onUrlClickListener: ((url: String) -> Unit)? = null,
    config: MarkupTextRendererConfig,
    linkifyMask: Int? = Linkify.ALL,
    urlSpan: (String, ((String) -> Unit)?) -> URLSpan = { url, action ->
        URLSpanNoUnderline(url, action)
    }
) {
    if (text.isNullOrEmpty()) {
        this.text = ""
        return
    }

    if (isProbablyMarkdown(text)) {
        setMarkdownText(
            text = text,
            domainBaseUrl = domainBaseUrl,
            originBaseUrl = originBaseUrl,
            onUrlClickListener = onUrlClickListener,
            config = config
        )
    } else {
        // Raw newlines would be collapsed in HTML, so each becomes a br tag.
        setHtmlText(
            text = text.replace("\n", "<br />"),
            onUrlClickListener = onUrlClickListener,
            linkifyMask = linkifyMask,
            urlSpan = urlSpan
        )
    }
}

private fun isProbablyMarkdown(text: String): Boolean {
    // Without a multiline flag, ^ matches only the start of the whole string: "## Title" matches,
    // but a heading on a later line does not.
    val startsWithHeading = Regex("^#{1,3}\\s.*")
    if (startsWithHeading.find(text) != null) {
        return true
    }

    // Matches text between asterisk runs anywhere, e.g. "a **bold** b"; the inner part holds no
    // asterisk.
    val hasBoldOrItalic = Regex("(\\*+)(\\s*\\b)([^\\*]*)(\\b\\s*)(\\*+)")
    if (hasBoldOrItalic.find(text) != null) {
        return true
    }

    return false
}
