/*
 * Holds a drawer theme option: its id, label text and icon.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class DrawerThemeItemVO(
	val themeId: String,
	val text: IStringVO,
	val icon: IImageVO
): IViewObject
