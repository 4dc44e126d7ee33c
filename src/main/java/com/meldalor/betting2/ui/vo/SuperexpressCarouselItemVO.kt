/*
 * Models each entry of the superexpress carousel as a closed set of view objects: a deposit entry,
 * three auto-select options and two back actions. Every variant passes a fixed id string to the
 * base class. The auto-select and back variants also pin a constant payload object that matches
 * their kind.
 */
package com.meldalor.betting2.ui.vo

import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting2.domain.data.SuperexpressCarouselItemPayload
import com.meldalor.core.vo.StringVO

/**
 * Because the hierarchy is sealed, a when over it can cover every variant without an else branch.
 */
sealed class SuperexpressCarouselItemVO(val id: String) : IViewObject {
    data class MakeDeposit(
        val balance: StringVO,
        val isHighlighted: Boolean,
        val isAvailable: Boolean
        ) : SuperexpressCarouselItemVO("deposit")

    /**
     * The payload is declared in each class body rather than the constructor, so data class
     * equality and copy compare only the two flags.
     */
    sealed class AutoSelect(id: String) : SuperexpressCarouselItemVO(id) {
        abstract val payload: SuperexpressCarouselItemPayload.AutoSelect
        abstract val isAvailable: Boolean
        abstract val isSelected: Boolean

        data class Random(
            override val isAvailable: Boolean,
            override val isSelected: Boolean
        ) : AutoSelect("autoselect_random") {
            override val payload = SuperexpressCarouselItemPayload.AutoSelect.Random
        }

        data class Outsiders(
            override val isAvailable: Boolean,
            override val isSelected: Boolean
        ) : AutoSelect("autoselect_outsiders") {
            override val payload = SuperexpressCarouselItemPayload.AutoSelect.Outsiders
        }

        data class Favorites(
            override val isAvailable: Boolean,
            override val isSelected: Boolean
        ) : AutoSelect("autoselect_favorites") {
            override val payload = SuperexpressCarouselItemPayload.AutoSelect.Favorites
        }
    }

    /**
     * Back variants carry only availability and have no selected state.
     */
    sealed class Back(id: String) : SuperexpressCarouselItemVO(id) {
        abstract val payload: SuperexpressCarouselItemPayload.Back
        abstract val isAvailable: Boolean

        data class RevertSelection(
            override val isAvailable: Boolean
        ) : Back("revert_selection") {
            override val payload = SuperexpressCarouselItemPayload.Back.RevertSelection
        }

        data class CancelSelection(
            override val isAvailable: Boolean
        ) : Back("cancel_selection") {
            override val payload = SuperexpressCarouselItemPayload.Back.CancelSelection
        }
    }
}
