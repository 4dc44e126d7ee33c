/*
 * Represents the toolbar balance as either hidden or shown, with a required monetary text and
 * optional hold and bonus texts.
 */
package com.meldalor.payments.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO

sealed class ToolbarBalanceState {

    object Hidden : ToolbarBalanceState()

    data class Shown(
        val monetaryBalance: IStringVO,
        val holdBalance: IStringVO?,
        val bonusBalance: IStringVO?,
    ) : ToolbarBalanceState()
}
