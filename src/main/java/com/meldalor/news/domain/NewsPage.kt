/*
 * Fixes the set of news tabs. Each tab pairs the ContentFilter used to query its content with a
 * title taken from a string resource.
 */
package com.meldalor.news.domain

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.sdk.content.model.ContentFilter

enum class NewsPage(val contentFilter: ContentFilter, val title: StringVO) {

    MELDALOR(
        ContentFilter("Content.Blog", null, "homeNews"),
        title = StringVO.Resource(R.string.news_meldalor)
    ),
    SPORT(
        ContentFilter("Content.Blog", null, "homeFNLNews"),
        title = StringVO.Resource(R.string.news_sport_with_meldalor)
    ),
    PREDICT(
        ContentFilter("Content.Blog", null, "sportNews"),
        title = StringVO.Resource(R.string.news_predict)
    ),
    SUPEREXPRESS(
        ContentFilter("Content.Blog", null, "toteNews"),
        title = StringVO.Resource(R.string.news_superexpress)
    ),
    WINNERS(
        ContentFilter("Content.MaxWin", null, ""),
        title = StringVO.Resource(R.string.news_club_of_winners)
    );

    companion object {
        /**
         * Reverse lookup that compares ContentFilter values for equality. It returns the first
         * match in declaration order, or null when no entry matches.
         */
        fun newsPageByContentFilter(contentFilter: ContentFilter): NewsPage? = values().find { it.contentFilter == contentFilter }
    }
}
