/*
 * View data for one card in the selector: display texts, optional icons, the row's state, and
 * flags for add, edit and delete with an optional reason message.
 */
package com.meldalor.payments.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

class CardSelectorItemVO(
        val maskId: String,
        val cardName: IStringVO,
        val cardLastNumbers: IStringVO,
        val bankIcon: IImageVO?,
        val serviceIcon: IImageVO?,
        val state: State,
        val canAdd: Boolean,
        val reasonMessage: IStringVO?,
        val canEdit: Boolean,
        val canDelete: Boolean,
        val cardTypeLogo: IImageVO?
) : IViewObject {

    /**
     * The card row widget receives this value through acceptState, so it decides whether the row
     * is collapsed or expanded and, when expanded, selected or not.
     */
    enum class State {
        COLLAPSED,
        EXPANDED_SELECTED,
        EXPANDED_DESELECTED,
    }
}
