/*
 * A no-argument callback whose invocation has no effect and simply returns Unit.
 */
package com.meldalor.ui.view.fragment

internal object CouponHistoryFragmentCreateUiClosure1x3 : Function0<Unit> {

    override fun invoke() {
        // do nothing
    }
}
