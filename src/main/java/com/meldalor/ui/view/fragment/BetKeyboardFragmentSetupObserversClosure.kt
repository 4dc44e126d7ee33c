/*
 * Maps the active free-bet list to true when it holds at least one entry, and to false when it is
 * empty.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.FreeBetVO

import io.reactivex.functions.Function

internal object BetKeyboardFragmentSetupObserversClosure: Function<List<FreeBetVO.Active>, Boolean> {
    override fun apply(t: List<FreeBetVO.Active>): Boolean = t.isNotEmpty()
}
