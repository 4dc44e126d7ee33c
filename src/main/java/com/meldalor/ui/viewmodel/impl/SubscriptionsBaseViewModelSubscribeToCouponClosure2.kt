/*
 * Singleton zero-argument callback whose invoke has an empty body and no effect.
 */
package com.meldalor.ui.viewmodel.impl

internal object SubscriptionsBaseViewModelSubscribeToCouponClosure2 : () -> Unit {
    override fun invoke() {}
}
