/*
 * An RxJava Action whose run does nothing, for completions that need no work.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Action

internal object CartInnerViewModelClosure11 : Action {
  override fun run() {}
}
