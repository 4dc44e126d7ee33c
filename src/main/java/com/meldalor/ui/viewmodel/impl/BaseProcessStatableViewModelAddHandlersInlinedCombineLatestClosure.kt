package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Function

// Emits true only when every combined source currently holds true
class BaseProcessStatableViewModelAddHandlersInlinedCombineLatestClosure<T, R>: Function<Array<Any>, R>{
	override fun apply (it: Array<Any>): R {
  // An empty source array yields true, and any non-Boolean element throws ClassCastException.
  return it.toList().map { it as Boolean }.all { it == true  } as R
}
}
