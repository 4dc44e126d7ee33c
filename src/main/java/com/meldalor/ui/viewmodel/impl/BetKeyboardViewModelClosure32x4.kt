/*
 * Stream filter that lets only free-bet types through and drops every other type.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.BetType
import io.reactivex.functions.Predicate

internal object BetKeyboardViewModelClosure32x4 : Predicate<BetType> {

  override fun test(it: BetType) = it is BetType.FreeBet
}
