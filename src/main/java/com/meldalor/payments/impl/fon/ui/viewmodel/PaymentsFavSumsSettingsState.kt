/*
 * Describes the screen state for editing favourite sums of one payment type: the sums with their
 * uniqueness flags, input setup, an optional message and a validity marker.
 */
package com.meldalor.payments.impl.fon.ui.viewmodel

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.payments.api.ui.data.PaymentsFavSumsPayload
import com.meldalor.payments.impl.fon.ui.state.FavoriteSumsState
import com.meldalor.payments.impl.fon.ui.widget.s.FavouriteSumsInitPackVO

data class PaymentsFavSumsSettingsState(
    val type: PaymentsFavSumsPayload.Type,
    val favoriteSums: List<FavoriteSumsState.FavoriteSum>,
    val initPackVO: FavouriteSumsInitPackVO,
    val info: IStringVO?,
    val inputType: InputType
) {

    /**
     * The view model below only ever sets VALID or INVALID, never INITIAL.
     */
    enum class InputType {
        INITIAL,
        VALID,
        INVALID
    }
}
