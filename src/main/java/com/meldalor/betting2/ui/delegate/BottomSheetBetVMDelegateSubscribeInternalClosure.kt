package com.meldalor.betting2.ui.delegate

/**
 * Default no-op success callback.
 */
internal object BottomSheetBetVMDelegateSubscribeInternalClosure : () -> Unit {

    // Default success callback: does nothing.
    override fun invoke() {
    }
}
