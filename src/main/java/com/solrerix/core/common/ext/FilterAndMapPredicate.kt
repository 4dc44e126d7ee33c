/*
 * Accepts every value passed to it, because the type check always holds.
 */
package com.solrerix.core.common.ext

import io.reactivex.functions.Predicate

internal object FilterAndMapPredicate : Predicate<Any?> {
    override fun test(t: Any): Boolean = t is Any
}
