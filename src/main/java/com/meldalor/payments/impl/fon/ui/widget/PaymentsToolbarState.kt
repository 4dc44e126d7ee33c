/*
 * The two toolbar modes that PaymentToolbar.acceptState handles: a title with a balance, or a
 * title and subtitle without one.
 */
package com.meldalor.payments.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO

sealed class PaymentsToolbarState {

    data class Balance(
        val title: IStringVO,
        val balanceState: ToolbarBalanceState
    ) : PaymentsToolbarState()

    data class SplitTitle(
        val title: IStringVO,
        val subTitle: IStringVO
    ) : PaymentsToolbarState()
}
