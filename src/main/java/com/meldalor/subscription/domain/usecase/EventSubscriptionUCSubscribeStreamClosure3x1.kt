/*
 * A stateless Callable singleton; each call simply returns true.
 */
package com.meldalor.subscription.domain.usecase

import java.util.concurrent.Callable

internal object EventSubscriptionUCSubscribeStreamClosure3x1 : Callable<Boolean> {

    override fun call(): Boolean {
        return true
    }
}
