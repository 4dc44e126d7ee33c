/*
 * A shared no-argument predicate whose every invocation returns true.
 */
package com.solrerix.ui.bonuses.impl.main

object AlwaysTrueCondition : () -> Boolean by { true }
