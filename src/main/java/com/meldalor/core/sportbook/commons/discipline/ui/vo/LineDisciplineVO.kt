/*
 * A view object for one discipline line: its numeric ID plus title text, title color, icon and
 * icon tint.
 */
package com.meldalor.core.sportbook.commons.discipline.ui.vo

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class LineDisciplineVO(
	val disciplineID: Int,
	val title: IStringVO,
	val titleColor: IColorVO,
	val icon: IImageVO,
	val iconTint: IColorVO
) : IViewObject
