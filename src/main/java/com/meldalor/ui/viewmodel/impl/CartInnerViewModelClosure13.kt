/*
 * A filter that passes only keyboard bet details of the FreeBet subtype. It guards the cast in
 * CartInnerViewModelClosure14.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.KeyboardBetDetailsDTO
import io.reactivex.functions.Predicate

internal object CartInnerViewModelClosure13 : Predicate<KeyboardBetDetailsDTO> {
  override fun test(keyboardBetDetailsDTO: KeyboardBetDetailsDTO) =
      keyboardBetDetailsDTO is KeyboardBetDetailsDTO.FreeBet
}
