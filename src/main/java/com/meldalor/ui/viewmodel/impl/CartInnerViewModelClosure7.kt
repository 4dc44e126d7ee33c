/*
 * A filter on bet controller status that passes only Success values and drops every other status.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IBetController
import io.reactivex.functions.Predicate

internal object CartInnerViewModelClosure7 :
        Predicate<IBetController.Status> {
  override fun test(value: IBetController.Status) =
          value is IBetController.Status.Success
}
