/*
 * Predicate that lets only strictly positive integers through; zero and negatives are dropped.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Predicate

internal object BetKeyboardFragmentSetupObserversClosure20: Predicate<Int> { override fun test(t: Int) = t > 0 }
