/*
 * Pairs an id with a name string view object for a group row.
 */
package com.meldalor.line.impl.fon.ui.vo.table

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class LineSpecialTableGroupEventVO(
    val id: String,
    val name: IStringVO
) : IViewObject
