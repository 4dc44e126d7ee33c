/*
 * A no-argument predicate whose invoke returns true on every call.
 */
package com.meldalor.feature.quickgames.impl.nativelobbyui.view

internal object AlwaysTrueCondition : () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }

}
