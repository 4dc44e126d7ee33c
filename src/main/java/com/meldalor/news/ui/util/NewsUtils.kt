/*
 * Turns a content payload into news list rows and builds the empty and error placeholder states.
 * Each item's values map is read by string keys. Strings become plain text, a Double timestamp
 * becomes a formatted date, and relative paths are joined to a static or domain base URL. Only
 * items whose "actual" value is the Boolean true are shown, and each is followed by an 8dip
 * divider. The same map reader builds a single News from a whole Content's values.
 */
package com.meldalor.news.ui.util

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.news.domain.News
import com.meldalor.news.ui.widget.NewsVO
import com.meldalor.sdk.content.model.Content

object NewsUtils {
    private const val CAPTION = "caption"
    private const val DATETIME_PUBLIC = "datetimePublic"
    private const val PICTURE_LARGE = "pictureLarge"
    private const val AMOUNT = "amount"
    private const val REGION = "region"
    private const val BODY = "body"
    private const val ARTICLE_TEXT = "articleText"
    private const val BUTTON_CAPTION = "buttonCaption"
    private const val BUTTON_URL = "buttonUrl"
    private const val ACTUAL = "actual"


    /**
     * Gives an empty list when content or its items are null; items with a missing or non-Boolean
     * "actual" are skipped.
     */
    fun buildVOFromContent(
        content: Content?,
        dateFormatFactory: DateFormatFactory,
        staticUrl: String,
        domainUrl: String
    ): List<IViewObject> =
        mutableListOf<IViewObject>().apply {
            content?.items?.forEach { item ->
                if (item.isItemActual()) {
                    add(contentItemToVO(item, dateFormatFactory, staticUrl, domainUrl))
                    // The divider key embeds the item id, so dividers after different items get
                    // different keys.
                    add(DividerVO.getDivider("divider ${item.id}", SizeVO.Dip(8)))
                }
            }
        }

    /**
     * Reads the Content's own values map under the caller's id rather than walking its item list.
     */
    fun buildNews(
        id: String,
        content: Content,
        dateFormatFactory: DateFormatFactory,
        staticUrl: String,
        domainUrl: String
    ) = content.values.buildNews(id, dateFormatFactory, staticUrl, domainUrl)

    private fun buildNews(
        item: Content.Item,
        dateFormatFactory: DateFormatFactory,
        staticUrl: String,
        domainUrl: String
    ) = item.values.buildNews(item.id, dateFormatFactory, staticUrl, domainUrl)

    private fun Map<String, Any?>.buildNews(
        id: String,
        dateFormatFactory: DateFormatFactory,
        staticUrl: String,
        domainUrl: String
    ): News {
        val caption = getStringVOValueFromMap(CAPTION)
        val date = getDatetimeFromMap(DATETIME_PUBLIC, dateFormatFactory)
        val picture = getUrlFromMap(PICTURE_LARGE, staticUrl)
        val region = getStringVOValueFromMap(REGION)
        val amount = getStringVOValueFromMap(AMOUNT)
        val body = getBodyFromMap()
        val buttonUrl = getUrlFromMap(BUTTON_URL, domainUrl)
        // A missing or non-string button caption becomes an empty plain string, so a button can
        // still form when only its URL is present.
        val buttonCaption = getStringVOValueFromMap(BUTTON_CAPTION) ?: StringVO.Plain("")

        // The button exists only when the URL resolves, so a blank, SVG or missing URL, or a blank
        // domainUrl, leaves the News without a button.
        val button =
            buttonUrl?.let {
                News.Button(buttonCaption, it)
            }

        return News(id, caption, date, picture, region, amount, body, button)
    }

    fun buildEmptyVO(): ProblemStateVO =
        ProblemStateVO(
            ImageVO.Attribute(R.attr.empty_state_binoculars),
            StringVO.Resource(R.string.news_empty),
            false
        )

    fun buildErrorVO(message: StringVO): ProblemStateVO =
        ProblemStateVO(
            ImageVO.Attribute(R.attr.empty_state_timer),
            message,
            true,
            StringVO.Resource(R.string.retry_loading)
        )

    /**
     * The 48dip divider sits above the placeholder in both of these lists.
     */
    fun buildEmptyVOWithDivider(): List<IViewObject> =
        listOf(buildProblemStateDivider(), buildEmptyVO())

    fun buildErrorVOWithDivider(message: StringVO): List<IViewObject> =
        listOf(buildProblemStateDivider(), buildErrorVO(message))

    private fun buildProblemStateDivider(): DividerVO =
        DividerVO.getDivider("DividerVO", SizeVO.Dip(48))

    private fun contentItemToVO(
        item: Content.Item,
        dateFormatFactory: DateFormatFactory,
        staticUrl: String,
        domainUrl: String
    ): IViewObject =
        NewsVO(buildNews(item, dateFormatFactory, staticUrl, domainUrl))

    private fun Map<String, Any?>.getStringVOValueFromMap(key: String): StringVO? {
        val value = this[key]
        // Non-string values such as numbers count as absent; they are not converted.
        if (value != null && value is String) {
            return StringVO.Plain(value)
        }
        return null
    }

    private fun Map<String, Any?>.getDatetimeFromMap(key: String, dateFormatFactory: DateFormatFactory): StringVO? {
        val value = this[key]
        // Only a Double is accepted and it is truncated with toLong before formatting, so an Int
        // or String timestamp yields null.
        if (value != null && value is Double) {
            return StringVO.Plain(dateFormatFactory.getDateWithFullStringMonth().format(value.toLong()))
        }
        return null
    }

    // Resolves a path against baseUrl; blank values and SVG images give null.
    private fun Map<String, Any?>.getUrlFromMap(key: String, baseUrl: String): String? {
        val value = this[key] as? String

        return when {
            baseUrl.isBlank() -> null

            value.isNullOrBlank() || value.endsWith(".svg") -> null
            value.startsWith("/") ->
                if (baseUrl.endsWith("/"))
                    "$baseUrl${value.substring(1)}"
                else
                    "$baseUrl$value"
            else ->
                "$baseUrl/$value"
        }
    }

    private fun Content.Item.isItemActual(): Boolean {
        // Any non-Boolean value, including the string "true", counts as not actual.
        return when (val actual = values[ACTUAL]) {
            is Boolean -> actual
            else -> false
        }
    }


    private fun Map<String, Any?>.getBodyFromMap(): String? {
        // A string body wins; articleText is used only when body is absent or not a string.
        return when (val body = this[BODY]) {
            is String -> body
            else -> when (val articleText = this[ARTICLE_TEXT]) {
                is String -> articleText
                else -> null
            }
        }
    }
}
