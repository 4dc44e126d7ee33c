/*
 * Predicate that lets through only bet types that are Regular instances, using an is check.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.dto.BetType

import io.reactivex.functions.Predicate

internal object BetKeyboardFragmentSetupObserversClosure42: Predicate<BetType> { override fun test(type: BetType) = type is BetType.Regular }
