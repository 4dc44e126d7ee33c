/*
 * View object wrapping a News item for display as a header.
 */
package com.meldalor.feature.news.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.news.api.domain.News

data class NewsHeaderVO(val news: News) : IViewObject
