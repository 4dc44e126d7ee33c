/*
 * Holds an empty-state item's required description and an image that defaults to the binoculars
 * theme attribute.
 */
package com.meldalor.core.ui.holder

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

data class EmptyStateVO(
        val image: ImageVO = ImageVO.Attribute(R.attr.empty_state_binoculars),
        val description: StringVO
) : IViewObject
