/*
 * Holds the display strings and status for one result event; score and comments are nullable and
 * may be absent.
 */
package com.meldalor.feature.results.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.results.commons.network.model.ResultEvent

data class EventVO(
    val id: Long,
    val date: IStringVO,
    val status: ResultEvent.Status,
    val title: IStringVO,
    val score: IStringVO?,
    val comments: IStringVO?,
) : IViewObject
