/*
 * Immutable view object for a named item whose score and comment may each be null.
 */
package com.meldalor.event.commons.ui.vo.eventquote

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class EventSubmarketVO(
    val id: String,
    val name: IStringVO,
    val score: IStringVO?,
    val comment: IStringVO?
) : IViewObject
