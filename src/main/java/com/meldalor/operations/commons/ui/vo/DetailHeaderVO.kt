/*
 * Header view object with a name and a date that may be null.
 */
package com.meldalor.operations.commons.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class DetailHeaderVO(
    val id: String,
    val name: IStringVO,
    val date: IStringVO?
) : IViewObject
