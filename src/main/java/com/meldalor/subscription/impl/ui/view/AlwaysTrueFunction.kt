/*
 * Supplies one shared no-argument lambda that returns true on every call.
 */
package com.meldalor.subscription.impl.ui.view

@JvmField
internal val AlwaysTrueFunction: () -> kotlin.Boolean = {
    true
}
