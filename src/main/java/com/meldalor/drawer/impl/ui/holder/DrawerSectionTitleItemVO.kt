/*
 * Holds a section heading's title and a flag for a shortened divider.
 */
package com.meldalor.drawer.impl.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class DrawerSectionTitleItemVO(
	val title: IStringVO,
	val withShortenedDivider: Boolean
): IViewObject
