/*
 * A BiFunction that discards its first argument and returns the second unchanged.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.BiFunction

internal object BaseProcessInnerFragmentSetupObserversClosure5 : BiFunction<Any, Any, Any> {
    override fun apply(
        p1: Any,
        p2: Any
    ) = p2

}
