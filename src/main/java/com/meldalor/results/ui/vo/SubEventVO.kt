/*
 * Data-class view object for a sub-event; score is nullable, and unlike EventVO it holds no date
 * or comments.
 */
package com.meldalor.results.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.sdk.results.model.ResultEvent

data class SubEventVO(
    val id: Long,
    val title: StringVO,
    val status: ResultEvent.Status,
    val score: StringVO?
) : IViewObject
