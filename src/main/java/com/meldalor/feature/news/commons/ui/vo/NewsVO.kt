/*
 * View object wrapping a News item for display in a list.
 */
package com.meldalor.feature.news.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.news.api.domain.News

data class NewsVO(val news: News) : IViewObject
