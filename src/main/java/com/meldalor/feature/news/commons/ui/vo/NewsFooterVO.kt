/*
 * View object pairing a news id with its button, for footers.
 */
package com.meldalor.feature.news.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.news.api.domain.News

data class NewsFooterVO(val id: String, val button: News.Button) : IViewObject
