/*
 * Cart screen contract: a trigger to load data plus observable access to the bet change settings.
 */
package com.meldalor.ui.viewmodel.contract

import com.meldalor.data.ObservableAccessor
import com.meldalor.sdk.bet.BetChangeSettings
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface ICartViewModel : IViewModel {
    fun loadData()

    val betChangeSettings: ObservableAccessor<BetChangeSettings>
}
