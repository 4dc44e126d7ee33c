/*
 * Pairs the canSubmit flag fixed at construction with each incoming bet details value. The bet
 * type argument is ignored.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.BetType
import com.meldalor.data.dto.KeyboardBetDetailsDTO
import io.reactivex.functions.BiFunction
import kotlin.Pair

internal class BetKeyboardViewModelClosure32x6(private val canSubmit: Boolean) : BiFunction<BetType, KeyboardBetDetailsDTO, Pair<Boolean, KeyboardBetDetailsDTO>> {

  override fun apply(type: BetType, details: KeyboardBetDetailsDTO) = canSubmit to details
}
