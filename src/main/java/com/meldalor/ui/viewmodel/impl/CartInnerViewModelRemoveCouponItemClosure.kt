/*
 * An RxJava Action whose run does nothing, serving as an empty completion callback.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.Action

internal object CartInnerViewModelRemoveCouponItemClosure : Action {
  override fun run() {}
}
