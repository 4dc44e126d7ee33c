/*
 * Dictionary category view object wrapping only a caption, so two instances with equal captions
 * compare equal.
 */
package com.meldalor.feature.helpcenter.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class HelpCenterDictionaryCategoryVO(
    val caption: IStringVO
) : IViewObject
