/*
 * Maps a money input value to its amount, converted to Int with toInt.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.MoneyInputDataVO

import io.reactivex.functions.Function

internal object BetKeyboardFragmentSetupObserversClosure19: Function<MoneyInputDataVO, Int> { override fun apply(t: MoneyInputDataVO) = t.amount.toInt() }
