/*
 * Builds the flat list of view objects for the clubs screen. A non-empty list becomes a 16dp top
 * spacer, then each club followed by an 8dp spacer, then the footer items when the footer is
 * enabled. An empty list becomes a single placeholder whose kind depends on whether the clubs were
 * filtered.
 */
package com.meldalor.feature.club.commons.ui.util

import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.ui.viewholder.EmptySearchVO
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.feature.club.commons.R
import com.meldalor.feature.club.commons.ui.domain.Clubs
import com.meldalor.feature.club.commons.ui.vo.ClubVO
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.google.android.gms.maps.model.LatLng

object ClubsVOUtils {

    fun map(
        clubs: Clubs,
        userLocation: LatLng?,
        footerState: FooterState
    ): List<IViewObject> =
        if (clubs.items.isEmpty()) {
            buildEmptyVO(clubs)
        } else {
            val viewList = mutableListOf<IViewObject>()
            viewList.add(DividerVO.Horizontal(id = "space_first_divider", height = ISizeVO.Dip(16)))
            clubs.items.forEach { club ->
                viewList.add(ClubVO(club, userLocation))
                // Each spacer id embeds its club id, so the ids stay distinct as long as the club
                // ids are unique.
                viewList.add(DividerVO.Horizontal(id = "space_${club.id}", height = ISizeVO.Dip(8)))
            }
            val footerVO = when (footerState) {
                is FooterState.Disabled -> null
                is FooterState.Enabled -> footerState.toVoWithTopAndBottomDivider()
            }

            // A disabled footer yields null, so the list ends with the last club's spacer.
            footerVO?.let { viewList.addAll(footerVO) }
            viewList
        }

    /**
     * An empty unfiltered result offers a retry button. An empty filtered result shows only the
     * empty-search view with a fixed id.
     */
    private fun buildEmptyVO(clubs: Clubs): List<IViewObject> {
        return when (clubs) {
            is Clubs.Plain -> listOf(
                ProblemStateVO(
                    title = IStringVO.Resource(R.string.clubs_no_clubs_in_area_title),
                    description = IStringVO.Resource(R.string.clubs_no_clubs_in_area_description),
                    retryButtonEnabled = true,
                    retryButtonText = IStringVO.Resource(R.string.clubs_list_empty_button_text)
                )
            )
            is Clubs.Filtered -> listOf(EmptySearchVO("EmptySearchVO"))
        }
    }
}
