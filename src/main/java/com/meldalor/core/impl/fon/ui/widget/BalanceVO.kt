/*
 * Holds what BalanceWidget shows: the main balance, whether the deposit control appears, and the
 * optional hold and bonus balances, where null hides that row.
 */
package com.meldalor.core.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

internal data class BalanceVO(
    val id: String = "BalanceVO",
    val monetaryBalance: IStringVO,
    val isDepositButtonVisible: Boolean,
    val holdBalance: IStringVO?,
    val bonusBalance: IStringVO?
) : IViewObject
