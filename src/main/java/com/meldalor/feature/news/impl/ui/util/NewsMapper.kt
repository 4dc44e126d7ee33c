/*
 * Converts raw content entries into News objects and list items. Injected formatters resolve image
 * and button URLs against configured base URLs, and the date format factory renders publication
 * dates. buildVOFromContent sorts entries newest first and, through buildNews, wraps each one in a
 * NewsVO followed by a divider. The remaining builders produce empty and error problem states,
 * some of them preceded by a tall divider.
 */
package com.meldalor.feature.news.impl.ui.util

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.formatter.IImageUrlFormatter
import com.solrerix.ui.core.common.formatter.IUrlFormatter
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.content.api.domain.data.ContentEntry
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.news.api.domain.News
import com.meldalor.feature.news.commons.ui.vo.NewsVO
import com.meldalor.feature.news.impl.R
import javax.inject.Inject

class NewsMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory,
    private val appFeatures: IAppFeatures,
    private val urlFormatter: IUrlFormatter,
    private val imageUrlFormatter: IImageUrlFormatter,
) : INewsMapper {

    override fun buildVOFromContent(entries: List<ContentEntry>): List<IViewObject> {
        return entries
            // Newest first; the opening time is used when no public time is set
            .sortedByDescending {
                // Example: A has datetimePublic 200, B has only datetimeOpen 300, and C has
                // neither, so it sorts as Long.MIN_VALUE; the result is B, A, C.
                it.getOptionalLong(
                    "datetimePublic",
                    it.getOptionalLong("datetimeOpen", Long.MIN_VALUE)
                )
            }
            .flatMap {
                // Each entry yields two items, a NewsVO and an 8dp divider keyed by the entry id,
                // so n entries give 2n items and the list ends with a divider.
                listOf(
                    contentItemToVO(it),
                    DividerVO.Horizontal("divider_" + it.id, height = ISizeVO.Dip(8)),
                )
            }
    }

    override fun buildNews(entry: ContentEntry): News {
        return News(
            id = entry.id,
            caption = entry.getOptionalIStringVO("caption"),
            datetimePublic = getOptionalDatetimeString(entry, "datetimePublic")?.asVO(),
            pictureLargeUrl = entry.getOptionalString("pictureLarge")
                ?.let { imageUrlFormatter.format(appFeatures.staticUrl, it)?.fullUrl },
            region = entry.getOptionalIStringVO("region"),
            amount = entry.getOptionalIStringVO("amount"),
            body = entry.getOptionalString("body")
                ?: entry.getOptionalString("articleText"),
            button = entry.getOptionalString("buttonUrl")
                ?.let { urlFormatter.format(appFeatures.siteBaseUrl, it)?.fullUrl }
                ?.let {
                    News.Button(
                        caption = entry.getIStringVO("buttonCaption"),
                        url = it,
                    )
                },
        )
    }

    /**
     * Unlike buildEmptyVO, this variant uses the description text and offers a retry button.
     */
    override fun buildEmptyVOWithRetryButton(): ProblemStateVO {
        return ProblemStateVO(
            title = IStringVO.Resource(R.string.news_empty_description),
            retryButtonEnabled = true,
            retryButtonText = IStringVO.Resource(R.string.retry_loading)
        )
    }

    override fun buildEmptyVO(): ProblemStateVO {
        return ProblemStateVO(
            title = IStringVO.Resource(R.string.news_empty),
            retryButtonEnabled = false,
        )
    }

    override fun buildErrorVO(message: IStringVO): ProblemStateVO {
        return ProblemStateVO(
            title = message,
            retryButtonEnabled = true,
            retryButtonText = IStringVO.Resource(R.string.retry_loading)
        )
    }

    /**
     * Both divider variants return a two-item list with the 48dp problem-state divider placed
     * above the problem state.
     */
    override fun buildEmptyVOWithDivider(): List<IViewObject> {
        return listOf(buildProblemStateDivider(), buildEmptyVO())
    }

    override fun buildErrorVOWithDivider(message: IStringVO): List<IViewObject> {
        return listOf(buildProblemStateDivider(), buildErrorVO(message))
    }

    private fun contentItemToVO(entry: ContentEntry): IViewObject {
        return NewsVO(buildNews(entry = entry))
    }

    private fun buildProblemStateDivider(): DividerVO {
        return DividerVO.Horizontal("DividerVO", height = ISizeVO.Dip(48))
    }

    /**
     * Formats the stored Long with dateWithFullStringMonth, or returns null when the field is
     * absent, in which case buildNews leaves datetimePublic null.
     */
    private fun getOptionalDatetimeString(entry: ContentEntry, field: String): String? {
        return entry.getOptionalLong(field)?.let { action ->
            return@let dateFormatFactory.dateWithFullStringMonth.format(action)
        }
    }
}
