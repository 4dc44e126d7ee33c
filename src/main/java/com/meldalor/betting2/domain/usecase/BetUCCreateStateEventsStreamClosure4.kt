/*
 * Passes only count pairs whose previous and current values differ.
 */
package com.meldalor.betting2.domain.usecase

import io.reactivex.functions.Predicate

internal object BetUCCreateStateEventsStreamClosure4 : Predicate<List<Int>> {

    override fun test(t: List<Int>): Boolean = t[0] != t[1]

}
