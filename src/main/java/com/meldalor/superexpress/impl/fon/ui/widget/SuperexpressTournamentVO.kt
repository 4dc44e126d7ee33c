/*
 * Tournament row data for SuperexpressTournamentWidget: an id, a name and an optional logo.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class SuperexpressTournamentVO(
    val id: String,
    val tournamentName: IStringVO,
    val logo: IImageVO?
) : IViewObject
