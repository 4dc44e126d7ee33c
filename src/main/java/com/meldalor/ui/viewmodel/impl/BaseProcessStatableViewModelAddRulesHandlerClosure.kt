/*
 * Turns each emitted value into a list of view errors by checking its toString() text against the
 * given rules.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import com.meldalor.utils.findErrors
import io.reactivex.functions.Function

internal class BaseProcessStatableViewModelAddRulesHandlerClosure<T : Any>(
    private val suppressErrors: Boolean,
    private val errorsResolver: ViewErrorVO.Rules?) : Function<T, List<ViewErrorVO>> {

  override fun apply(value: T): List<ViewErrorVO> {
    // Branches are tried in order, so suppressErrors yields an empty list even when rules exist; a
    // null result from findErrors also becomes empty.
    return when {
      suppressErrors -> emptyList()
      errorsResolver == null -> emptyList()
      else -> findErrors(value.toString(), errorsResolver) ?: emptyList()
    }
  }
}
