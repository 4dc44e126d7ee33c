/*
 * Casts keyboard bet details to FreeBet. Any other variant throws ClassCastException, so values
 * must first pass a check like CartInnerViewModelClosure13.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.KeyboardBetDetailsDTO
import io.reactivex.functions.Function

internal object CartInnerViewModelClosure14 : Function<KeyboardBetDetailsDTO, KeyboardBetDetailsDTO.FreeBet> {
  override fun apply(keyboardBetDetailsDTO: KeyboardBetDetailsDTO) =
      keyboardBetDetailsDTO as KeyboardBetDetailsDTO.FreeBet
}
