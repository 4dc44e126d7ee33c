/*
 * Accepts only KeyboardBetDetailsDTO.RegularBet values, dropping every other bet detail subtype
 * before the narrowing cast.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.KeyboardBetDetailsDTO
import io.reactivex.functions.Predicate

internal object SuperexpressViewModelClosure19 : Predicate<KeyboardBetDetailsDTO> {
    override fun test(it: KeyboardBetDetailsDTO): Boolean {
        return it is KeyboardBetDetailsDTO.RegularBet
    }
}
