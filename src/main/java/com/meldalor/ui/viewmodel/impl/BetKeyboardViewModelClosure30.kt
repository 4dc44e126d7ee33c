/*
 * Maps system bet properties to their selected Int, so it can serve as a stream mapper.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.SystemBetProperties
import io.reactivex.functions.Function

internal object BetKeyboardViewModelClosure30 : Function<SystemBetProperties, Int> {

  override fun apply(it: SystemBetProperties) = it.selected
}
