/*
 * Groups favorite-sum items under a fixed default id for display.
 */
package com.meldalor.form.impl.fon.sdklegacy.model

import com.meldalor.core.api.ui.vo.IViewObject

data class FavoriteSumsVO(
    val id: String = "FavouriteSumsVO",
    val sums: List<FavoriteSumsItemVO>
) : IViewObject
