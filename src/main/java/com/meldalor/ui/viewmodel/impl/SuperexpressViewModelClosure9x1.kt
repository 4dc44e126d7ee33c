/*
 * Combines a minimum and a maximum BigDecimal into one MinMaxInfo, keeping argument order: the
 * first becomes min, the second max.
 */
package com.meldalor.ui.viewmodel.impl

import io.reactivex.functions.BiFunction
import java.math.BigDecimal

internal object SuperexpressViewModelClosure9x1 : BiFunction<BigDecimal, BigDecimal, SuperexpressViewModel.MinMaxInfo> {
    override fun apply(min: BigDecimal, max: BigDecimal): SuperexpressViewModel.MinMaxInfo {
        return SuperexpressViewModel.MinMaxInfo(min, max)
    }
}
