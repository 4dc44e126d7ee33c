/*
 * Holds a special table header's id and display name.
 */
package com.meldalor.line.impl.fon.ui.holder.table

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class LineSpecialTableHeaderVO(
    val id: String,
    val name: IStringVO,
) : IViewObject
