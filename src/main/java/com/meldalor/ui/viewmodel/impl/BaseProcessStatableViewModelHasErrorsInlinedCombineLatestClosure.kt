package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function

// Merges the error lists of all combined sources into one list
class BaseProcessStatableViewModelHasErrorsInlinedCombineLatestClosure<T, R>: Function<Array<Any>, R>{
	override fun apply (it: Array<Any>): R {
  // Errors keep source order; each element must be a List or the cast throws.
  return it.toList().map { it as List<*> }.flatten() as R
}
}
