/*
 * Display data for a sub-event: title, status and a score that may be null.
 */
package com.meldalor.feature.results.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.feature.results.commons.network.model.ResultEvent

data class SubEventVO(
    val id: Long,
    val title: IStringVO,
    val status: ResultEvent.Status,
    val score: IStringVO?,
) : IViewObject
