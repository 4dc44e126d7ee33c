/*
 * Immutable state for the identification status row: an id, optional status text with colour, and
 * optional button label.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class DrawerIdentStatusVO(
    val id: String,
    val status: IStringVO?,
    val statusColor: IColorVO?,
    val buttonText: IStringVO?
) : IViewObject
