/*
 * Maps each emitted value to the Boolean that the given StateResolver's check returns for it.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function

internal class BaseProcessStatableViewModelAddHandlerClosure2<T : Any>(
    private val stateResolver: BaseProcessStatableViewModel<*>.StateResolver<T>
) : Function<T, Boolean> {

  override fun apply(value: T) = stateResolver.check(value)
}
