/*
 * Reduces a bet sell setting to its string value.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.dto.BetSellSettingDTO

import io.reactivex.functions.Function

internal object EventViewModelClosure8 : Function<BetSellSettingDTO, String> {
    override fun apply(it: BetSellSettingDTO) = it.value
}
