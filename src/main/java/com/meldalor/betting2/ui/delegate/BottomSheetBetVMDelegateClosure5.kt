/*
 * Receives a list of bet state actions and hands it to the delegate's betStateAction value through
 * the given Handler, not on the calling thread.
 */
package com.meldalor.betting2.ui.delegate

import com.meldalor.betting.impl.ui.delegate.BottomSheetBetVMDelegate
import android.os.Handler

import com.meldalor.betting.api.domain.usecase.BetStateAction

internal class BottomSheetBetVMDelegateClosure5(
    private val delegate: BottomSheetBetVMDelegate,
    private val handler: Handler
) : (List<BetStateAction>) -> Unit {

    override fun invoke(uiActions: List<BetStateAction>) {
        // Posting defers the write, so the value is set later, in the Handler's queue order.
        handler.post {
            delegate.betStateAction.value = uiActions
        }
    }
}
