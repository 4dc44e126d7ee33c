/*
 * Holds balance texts as StringVO; the bonus text and the Float may be null.
 */
package com.meldalor.process.ident.ui.widget.utils.com.meldalor.drawer.ui.vo

import com.meldalor.core.vo.StringVO

data class BalanceState(
    val monetaryBalance: StringVO,
    val bonusBalance: StringVO?,
    val monetaryBalanceFaction: Float?
)
