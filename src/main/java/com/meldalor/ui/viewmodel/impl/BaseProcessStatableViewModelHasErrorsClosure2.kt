/*
 * Maps an error list to true when it holds at least one error, false when empty.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.ViewErrorVO
import io.reactivex.functions.Function

internal object BaseProcessStatableViewModelHasErrorsClosure2 : Function<List<ViewErrorVO>, Boolean> {
  override fun apply(errors: List<ViewErrorVO>): Boolean = errors.isNotEmpty()
}
