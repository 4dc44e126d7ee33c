/*
 * Predicate that passes only true values; the explicit comparison behaves the same as returning t
 * itself.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Predicate

internal object BetKeyboardFragmentSetupObserversClosure5: Predicate<Boolean> { override fun test(t: Boolean) = t == true }
