/*
 * Data for a row with a title and a switch; isHidden sets whether the switch is checked.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

internal data class ConfigureHideBetsProfitItemVO(
	val id: String,
	val title: IStringVO,
	val isHidden: Boolean,
) : IViewObject
