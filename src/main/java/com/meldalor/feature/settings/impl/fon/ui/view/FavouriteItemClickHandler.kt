/*
 * Implements a one-argument function so that picking a favourite item passes its type straight to
 * the fragment's favourite selection listener.
 */
package com.meldalor.feature.settings.impl.fon.ui.view

import com.meldalor.visualsettings.impl.fon.ui.viewholder.ConfigureFavoriteItemVO

private class FavouriteItemClickHandler(
	private val fragment: SettingsFragment,
) : (ConfigureFavoriteItemVO.Type) -> Unit {

	override fun invoke(type: ConfigureFavoriteItemVO.Type) {
		fragment.onSelectFavouriteItemClickListener(type)
	}
}
