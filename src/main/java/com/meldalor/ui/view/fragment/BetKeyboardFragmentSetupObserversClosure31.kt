/*
 * Predicate that passes coefficients of at most 1.0; exactly 1.0 also passes.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Predicate

internal object BetKeyboardFragmentSetupObserversClosure31: Predicate<Double> { override fun test(t: Double) = t <= 1.0 }
