/*
 * Treats two money input states as equal whenever their focus flags match, ignoring every other
 * field.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.data.vo.MoneyInputDataVO
import io.reactivex.functions.BiPredicate

object BetChangeSettingsDialogFragmentSetupObserversClosure4x1 : BiPredicate<MoneyInputDataVO, MoneyInputDataVO> {
    override fun test(data1: MoneyInputDataVO, data2: MoneyInputDataVO): Boolean {
        return data1.hasFocus == data2.hasFocus
    }
}
