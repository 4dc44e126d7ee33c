/*
 * Pairs an id with header text as an immutable view object.
 */
package com.meldalor.search.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class PlainHeaderVO(
    val id: String,
    val text: IStringVO
) : IViewObject
