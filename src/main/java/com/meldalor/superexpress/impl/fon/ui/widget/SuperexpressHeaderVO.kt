/*
 * Holds the header texts of a superexpress, plus an optional info URL that decides whether the
 * header's info icon is shown and clickable.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

internal data class SuperexpressHeaderVO(
    val id: String,
    val superexpressID: IStringVO,
    val jackpotSum: IStringVO,
    val timeTitle: IStringVO,
    val endedTime: IStringVO,
    val infoUrl: String?
) : IViewObject
