/*
 * Accepts a Boolean and ignores it, so calling it has no effect.
 */
package com.meldalor.data.repository.impl

internal object SubscriptionsRepositoryClosure8x1x1x1x1 : (Boolean) -> Unit {
    override fun invoke(value: Boolean) { /* nothing */ }
}
