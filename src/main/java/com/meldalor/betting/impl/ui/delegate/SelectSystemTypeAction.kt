/*
 * Exposes selectSystemType as a function taking an Int, which it forwards to the receiver
 * unchanged.
 */
package com.meldalor.betting.impl.ui.delegate

private class SelectSystemTypeAction(private val receiver: IBottomSheetBetVMDelegate) : (Int) ->
    Unit {
    override fun invoke(p1: Int) {
        receiver.selectSystemType(p1)
    }
}
