/*
 * Predicate that passes a Boolean through unchanged, so only true values continue.
 */
package com.meldalor.ui.view.fragment

import io.reactivex.functions.Predicate

internal object BetKeyboardFragmentSetupObserversClosure15: Predicate<Boolean> { override fun test(v: Boolean) = v }
