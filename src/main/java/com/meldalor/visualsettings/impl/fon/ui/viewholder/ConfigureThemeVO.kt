/*
 * Data for the theme picker row: the id of the theme now in use and the list of themes offered.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.impl.fon.ui.theme.AppTheme

data class ConfigureThemeVO(
	val id: String,
	val currentThemeID: String,
	val availableThemes: List<AppTheme>,
) : IViewObject
