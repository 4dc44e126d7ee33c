/*
 * Holds the display data for one selectable card. maskId is what a click reports, and State says
 * whether the list is collapsed or, when it is expanded, whether this card is selected.
 */
package com.meldalor.payments.ui.holder

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.StringVO

class CardSelectorItemVO(
    val maskId: String,
    val cardName: StringVO,
    val cardLastNumbers: StringVO,
    val bankIcon: ImageVO?,
    val serviceIcon: ImageVO?,
    val state: CardSelectorItemVO.State
) : IViewObject {

    enum class State {
        COLLAPSED,
        EXPANDED_SELECTED,
        EXPANDED_DESELECTED
    }

}
