/*
 * Immutable data for a configure row. The type tells the click listener which setting the user
 * opened.
 */
package com.meldalor.visualsettings.impl.fon.ui.viewholder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

internal data class ConfigureFavoriteItemVO(
	val id: String,
	val type: Type,
	val title: IStringVO,
) : IViewObject {

	enum class Type {
		DISCIPLINE,
		FAVOURITE_TEAM,
	}
}
