package com.meldalor.bonuses.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.vo.StringVO

/**
 * A view object for the details of a bonus bet.
 */
sealed class BonusBetDetailsVO(val bonusBetID: String) {

    /**
     * Carries only the ID, so a bet whose details cannot be shown still stays identifiable.
     */
    class Unavailable(bonusBetID: String): BonusBetDetailsVO(bonusBetID = bonusBetID)

    /**
     * Subtitle may be null; items can mix any view object types.
     */
    class History(
        bonusBetID: String,
        val title: StringVO,
        val subtitle: StringVO?,
        val items: List<IViewObject>
    ): BonusBetDetailsVO(bonusBetID = bonusBetID)

}
