/*
 * Maps the list of active free bets to its size, so an empty list yields 0.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.FreeBetVO

import io.reactivex.functions.Function

internal object BetKeyboardFragmentSetupObserversClosure23: Function<List<FreeBetVO.Active>, Int> { override fun apply(t: List<FreeBetVO.Active>) = t.size }
