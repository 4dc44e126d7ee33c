/*
 * Minimal view object for a promo, holding only an id and caption.
 */
package com.meldalor.loyalty.commons.ui.vo

import com.meldalor.core.api.ui.vo.IViewObject

data class PromoVO(
    val id: String,
    val caption: String
) : IViewObject
