/*
 * Data-class view object for one result event; score and comments are nullable, so the UI must
 * handle them being absent.
 */
package com.meldalor.results.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO
import com.meldalor.sdk.results.model.ResultEvent

data class EventVO(
    val id: Long,
    val date: StringVO,
    val status: ResultEvent.Status,
    val title: StringVO,
    val score: StringVO?,
    val comments: StringVO?
) : IViewObject
