/*
 * Exposes overrideApplyChangesType as a function; a null ApplyQuotesChangesType is forwarded as
 * null, not replaced.
 */
package com.meldalor.betting.impl.ui.delegate

import com.meldalor.core.quotes.api.domain.ApplyQuotesChangesType

private class OverrideApplyChangesTypeAction(private val receiver: IBottomSheetBetVMDelegate) : (
    ApplyQuotesChangesType?
) -> Unit {
    override fun invoke(p1: ApplyQuotesChangesType?) {
        receiver.overrideApplyChangesType(p1)
    }
}
