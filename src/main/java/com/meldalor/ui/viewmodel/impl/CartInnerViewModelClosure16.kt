/*
 * A filter that passes only pending keyboard events of the AcceptEvents subtype and drops every
 * other event kind.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.PendingKeyboardEvent
import io.reactivex.functions.Predicate

internal object CartInnerViewModelClosure16 : Predicate<PendingKeyboardEvent> {
  override fun test(pendingKeyboardEvent: PendingKeyboardEvent) =
      pendingKeyboardEvent is PendingKeyboardEvent.AcceptEvents
}
