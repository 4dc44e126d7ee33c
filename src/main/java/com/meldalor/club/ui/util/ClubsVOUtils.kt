/*
 * Turns a Clubs value into list items for display. A non-empty list has a 16dp top spacer, then
 * each club followed by an 8dp spacer. An empty list becomes a state item chosen by the Clubs
 * subtype.
 */
package com.meldalor.club.ui.util

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.club.ui.domain.Clubs
import com.meldalor.club.ui.holder.ClubVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.EmptySearchVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.google.android.gms.maps.model.LatLng

object ClubsVOUtils {

    fun map(clubs: Clubs, userLocation: LatLng?): List<IViewObject> =
        if (clubs.items.isEmpty()) buildEmptyVO(clubs)
        else buildList {
            add(DividerVO.getDivider("space_firs_divider", SizeVO.Dip(16)))

            // Two clubs give five items: spacer, club, spacer, club, spacer.
            clubs.items.forEach {
                add(ClubVO(it, userLocation))
                // The spacer id includes the club id, so distinct clubs give distinct spacer ids.
                add(DividerVO.getDivider("space_${it.id}", SizeVO.Dip(8)))
            }
        }


    /**
     * A Plain list shows a 48dp spacer and a no-clubs-in-area problem state with a retry button. A
     * Filtered list shows only the empty-search item.
     */
    private fun buildEmptyVO(clubs: Clubs): List<IViewObject> =
        when (clubs) {
            is Clubs.Plain -> listOf(
                DividerVO.getDivider("space_ProblemStateVO", SizeVO.Dip(48)),
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_globe),
                    description = StringVO.Resource(R.string.clubs_no_clubs_in_area),
                    retryButtonEnabled = true,
                    retryButtonText = StringVO.Resource(R.string.clubs_list_empty_button_text),
                )
            )
            is Clubs.Filtered -> listOf(EmptySearchVO("EmptySearchVO"))
        }
}
