/*
 * Groups child view objects under an id with a shared alpha.
 */
package com.meldalor.core.sportbook.commons.ui.vo.quotegroup

import com.meldalor.core.api.ui.vo.IViewObject

data class QuoteGroupVO(
    val id: String,
    val items: List<IViewObject>,
    val alpha: Float
) : IViewObject
