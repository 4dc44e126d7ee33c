package com.meldalor.core.ui.viewholder

import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Holds only an id; EmptySearchWidget shows fixed text.
 */
data class EmptySearchVO(
    val id: String,
) : IViewObject
