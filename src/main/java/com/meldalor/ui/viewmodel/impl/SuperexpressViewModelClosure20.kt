/*
 * Narrows bet details to KeyboardBetDetailsDTO.RegularBet so later steps get the concrete type;
 * any other subtype makes the cast throw ClassCastException.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.KeyboardBetDetailsDTO
import io.reactivex.functions.Function

internal object SuperexpressViewModelClosure20 : Function<KeyboardBetDetailsDTO, KeyboardBetDetailsDTO.RegularBet> {
    override fun apply(it: KeyboardBetDetailsDTO): KeyboardBetDetailsDTO.RegularBet {
        return it as KeyboardBetDetailsDTO.RegularBet
    }
}
