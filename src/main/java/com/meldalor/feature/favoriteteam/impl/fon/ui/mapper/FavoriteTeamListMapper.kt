/*
 * Turns favourite-team domain models into a flat list of view objects for a list UI. A team is
 * marked as favourite when its id appears in the selected ids, and a horizontal divider is placed
 * between each pair of consecutive teams.
 */
package com.meldalor.feature.favoriteteam.impl.fon.ui.mapper

import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.favoriteteam.api.domain.model.FavoriteTeam
import com.meldalor.feature.favoriteteam.impl.fon.R
import com.meldalor.feature.favoriteteam.impl.fon.ui.widget.FavoriteTeamVO

import javax.inject.Inject

class FavoriteTeamListMapper @Inject constructor() {

    fun mapToVO(items: List<FavoriteTeam>, selectedIds: List<Int>): List<IViewObject> = mutableListOf<IViewObject>().apply {
        items.forEachIndexed { index, favoriteTeam ->
            // Divider between neighbouring teams
            if (index > 0) {
                // The index is at least 1 here, so divider ids run from team_div_1 to
                // team_div_(n-1). For example, three teams give two dividers and five items in
                // total.
                add(DividerVO.Horizontal(
                    id = "team_div_$index",
                    dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
                    height = ISizeVO.Dip(1),
                    paddingStart = ISizeVO.Dip(16), paddingEnd = ISizeVO.Dip(16)
                ))
            }

            // A team with no flag resource gets a null flag. The favourite check is a linear
            // contains on selectedIds, so duplicate ids there change nothing.
            add(FavoriteTeamVO(
                id = favoriteTeam.id,
                name = favoriteTeam.name.asVO(),
                isFavorite = selectedIds.contains(favoriteTeam.id),
                flag = favoriteTeam.countryFlagRes?.let { IImageVO.Resource(it) }
            ))
        }
    }
}
