/*
 * Pairs each emitted value with the fixed tag from the constructor, giving tag to value.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function

internal class BaseProcessStatableViewModelAddHandlerClosure<T : Any>(private val tag: String) : Function<T, Pair<String, T>> {

  override fun apply(value: T) = tag to value
}
