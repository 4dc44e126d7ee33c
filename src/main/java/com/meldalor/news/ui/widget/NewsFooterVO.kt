/*
 * Holds the footer's id and the news button it shows.
 */
package com.meldalor.news.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.news.domain.News

data class NewsFooterVO (
    val id: String,
    val button: News.Button
) : IViewObject
