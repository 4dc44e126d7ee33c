/*
 * Predicate that lets through only bet types that are FreeBet instances, using an is check.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.BetType

import io.reactivex.functions.Predicate

internal object BetKeyboardFragmentSetupObserversClosure40: Predicate<BetType> { override fun test(type: BetType) = type is BetType.FreeBet }
