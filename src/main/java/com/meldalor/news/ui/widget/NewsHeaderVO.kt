/*
 * Wraps the news item that the header widget renders.
 */
package com.meldalor.news.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.news.domain.News

data class NewsHeaderVO (
    val news: News
) : IViewObject
