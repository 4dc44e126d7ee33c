/*
 * Groups sub-event child view objects under an id with shared alpha.
 */
package com.meldalor.core.sportbook.commons.ui.vo.quotegroup

import com.meldalor.core.api.ui.vo.IViewObject

data class SubEventQuoteGroupVO(
    val id: String,
    val items: List<IViewObject>,
    val alpha: Float
) : IViewObject
