/*
 * Wraps a supplied predicate and returns its result for each argument.
 */
package com.meldalor.core.commons.utils.statemachine

private class MatcherWherePredicate(private val predicate: (Any) -> Boolean) : (Any) -> Boolean {

    override fun invoke(it: Any) = predicate.invoke(it)

}
