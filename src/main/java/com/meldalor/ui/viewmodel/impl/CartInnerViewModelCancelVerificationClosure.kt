/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package com.meldalor.ui.viewmodel.impl

internal object CartInnerViewModelCancelVerificationClosure : () -> Unit {
  override fun invoke() {}
}
