/*
 * Defines the fixed set of news tabs. Each tab pairs a news category key, a content filter for
 * fetching entries and a title resource, and uses ScreenKind.NEWS by default. The enum crosses
 * Parcel boundaries by its constant name only, and the companion lookup maps a content filter back
 * to its tab.
 */
package com.meldalor.feature.news.impl.ui.data

import android.os.Parcel
import android.os.Parcelable
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.ScreenKind
import com.meldalor.core.content.api.domain.data.ContentFilter
import com.meldalor.feature.news.api.domain.NewsCategory
import com.meldalor.feature.news.impl.R

enum class NewsPage(
    val category: String,
    val contentFilter: ContentFilter,
    val title: IStringVO,
    val screenKind: ScreenKind = ScreenKind.NEWS
) : Parcelable {
    MELDALOR(
        category = NewsCategory.MELDALOR.value,
        contentFilter = ContentFilter("Content.Blog", "homeNews"),
        title = IStringVO.Resource(R.string.news_meldalor)
    ),

    THE_BLOGGER(
        category = NewsCategory.THE_BLOGGER.value,
        contentFilter = ContentFilter("Content.Blog", "theBlogger"),
        title = IStringVO.Resource(R.string.news_tab_title_the_blogger)
    ),

    SPORT(
        category = NewsCategory.FNL.value,
        contentFilter = ContentFilter("Content.Blog", "homeFNLNews"),
        title = IStringVO.Resource(R.string.news_sport_with_meldalor)
    ),

    PREDICT(
        category = NewsCategory.SPORT.value,
        contentFilter = ContentFilter("Content.Blog", "sportNews"),
        title = IStringVO.Resource(R.string.news_predict),
    ),

    WINNERS(
        category = NewsCategory.WINS.value,
        contentFilter = ContentFilter("Content.MaxWin", ""),
        title = IStringVO.Resource(R.string.news_club_of_winners)
    ),

    BONUSES(
        category = NewsCategory.BONUSES.value,
        contentFilter = ContentFilter("Content.Blog", "bonuses"),
        title = IStringVO.Resource(R.string.news_bonuses)
    ),

    PARIBET(
        category = NewsCategory.PARIBET.value,
        contentFilter = ContentFilter("Content.Blog", "pari"),
        title = IStringVO.Resource(R.string.news_tab_title_pari)
    ),

    BLOG(
        category = NewsCategory.BLOG.value,
        contentFilter = ContentFilter("Content.Blog", "blog"),
        title = IStringVO.Resource(R.string.news_tab_title_blog),
    ),

    WORLD_CUP_2022(
        category = NewsCategory.WORLD_CUP_2022.value,
        contentFilter = ContentFilter("Content.Blog", "world-cup-2022"),
        title = IStringVO.Resource(R.string.news_tab_title_world_cup_2022),
    ),
    ;

    companion object {
        @JvmField
        val CREATOR = object :
            Parcelable.Creator<NewsPage> {
            // Reads back the name that writeToParcel wrote. A null string fails at !!, and a name
            // that matches no constant makes valueOf throw IllegalArgumentException, so both sides
            // must stay in sync if constants are renamed.
            override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<NewsPage>(size)
        }

        /**
         * Scans constants in declaration order, compares each filter with equals, and returns the
         * first match or null when none matches. If two tabs shared a filter, the earlier one
         * would win.
         */
        fun newsPageByContentFilter(contentFilter: ContentFilter) =
            NewsPage.values().firstOrNull { it.contentFilter == contentFilter }
    }

    override fun describeContents() = 0

    /**
     * Only the constant name is written and flags are ignored; on read, the properties come back
     * from the enum constant itself.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
