/*
 * Exposes notifyOnStakeChange as a three-argument function, passing the nullable stake and both
 * flags in their original order.
 */
package com.meldalor.betting.impl.ui.delegate

import java.math.BigDecimal

private class NotifyOnStakeChangeAction(private val receiver: IBottomSheetBetVMDelegate) : (
    BigDecimal?, Boolean, Boolean
) -> Unit {
    override fun invoke(p1: BigDecimal?, p2: Boolean, p3: Boolean) {
        receiver.notifyOnStakeChange(p1, p2, p3)
    }
}
