/*
 * Wraps a News domain object so it can be passed around as an IViewObject.
 */
package com.meldalor.news.ui.widget

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.news.domain.News

data class NewsVO(val news: News) : IViewObject
