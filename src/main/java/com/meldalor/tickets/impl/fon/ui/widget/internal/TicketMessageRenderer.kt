/*
 * Draws ticket message content into a text view, choosing by content type. Plain text becomes HTML
 * with line breaks kept. Rich text goes to RTTextRenderer, using a text-appearance and link config
 * built once per renderer instance. Link taps in both paths go to the optional onOpenUrlListener.
 */
package com.meldalor.tickets.impl.fon.ui.widget.internal

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setHtmlText
import com.welmedor.rtrenderer.android.api.data.RTEntityVO
import com.welmedor.rtrenderer.android.api.data.RTTextRendererConfig
import com.welmedor.rtrenderer.android.impl.RTTextRenderer
import com.meldalor.core.commons.utils.FontUtils
import com.meldalor.tickets.commons.ui.vo.TicketMessageContentVO
import com.meldalor.tickets.impl.fon.R
import timber.log.Timber

internal class TicketMessageRenderer(
    context: Context,
    private val domainBaseUrl: String,
    private val originBaseUrl: String,
    private val onOpenUrlListener: ((url: String, source: String?) -> Unit)?
) {

    /**
     * Built once in the constructor from the given context's theme, then reused for every
     * rich-text render.
     */
    private val rtConfig: RTTextRendererConfig = run {
        val textAppearances = RTTextRendererConfig.TextAppearances(
            normalTextAppearance = R.style.TicketMessagePlainText,
            heading1TextAppearance = R.style.ArticleHeading1,
            heading2TextAppearance = R.style.ArticleHeading2,
            heading3TextAppearance = R.style.ArticleHeading3,
            headingOtherTextAppearance = R.style.ArticleHeadingOther,
            termTextAppearance = R.style.ArticleTerm,
            quoteTextAppearance = R.style.ArticleQuote,
            captionTextAppearance = R.style.ArticleCaption,
            smallTextAppearance = R.style.ArticleSmallText,
            listItem1TextAppearance = R.style.ArticleList1Caption,
            listItemOtherTextAppearance = R.style.ArticleListOtherCaption,
            spoiler1TextAppearance = R.style.ArticleSpoiler1,
            spoiler2TextAppearance = R.style.ArticleSpoiler2,
            spoilerOtherTextAppearance = R.style.ArticleSpoilerOther,
            tableHeaderCellTextAppearance = R.style.ArticleTableHeaderCell,
            tableNormalCellTextAppearance = R.style.ArticleTableNormalCell
        )
        val linkAppearance = RTTextRendererConfig.LinkAppearance(
            color = context.getColorAttr(R.attr.color_accent_key_100),
            typeface = FontUtils.getFont(context, FontUtils.Font.MEDIUM)
        )
        RTTextRendererConfig(textAppearances, linkAppearance)
    }

    /**
     * Rich content with no RTEntityVO.Text item is not drawn; the view is cleared instead.
     */
    fun render(tv: AppCompatTextView, content: TicketMessageContentVO) {
        when (content) {
            is TicketMessageContentVO.PlainText -> renderPlainText(tv, content.text)
            is TicketMessageContentVO.RichText -> {
                // Only rich text containing at least one text entity is supported
                if (content.items.find { it is RTEntityVO.Text } !is RTEntityVO.Text) {
                    Timber.w("Attempting to display unsupported rich text entities")
                    // Rendering an empty string clears any text left in the view.
                    renderPlainText(tv, "")
                    return
                }
                renderRichText(tv, content.items)
            }
        }
    }

    /**
     * Raw newlines are turned into <br> so line breaks survive HTML parsing, where plain newlines
     * collapse into spaces. Tapped links are passed on with a null source.
     */
    private fun renderPlainText(tv: AppCompatTextView, text: String) {
        tv.setHtmlText(
            text = text.replace("\n", "<br>"),
            onUrlClickListener = { onOpenUrlListener?.invoke(it, null) }
        )
    }

    /**
     * A new RTTextRenderer is made on each call. A null listener becomes a no-op, so link taps are
     * then ignored.
     */
    private fun renderRichText(tv: AppCompatTextView, items: List<RTEntityVO>) {
        RTTextRenderer(
            tv = tv,
            domainBaseUrl = domainBaseUrl,
            originBaseUrl = originBaseUrl,
            onShowRtContentListener = { },
            onOpenUrlListener = onOpenUrlListener ?: { _, _ -> },
            config = rtConfig,
        ).renderRichText(items)
    }
}
