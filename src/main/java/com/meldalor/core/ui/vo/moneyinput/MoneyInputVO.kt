/*
 * Models a money input's state: Empty holds only the format info, while NonEmpty also carries a
 * BigDecimal value and its StakeData.
 */
package com.meldalor.core.ui.vo.moneyinput

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import java.math.BigDecimal

sealed class MoneyInputVO {
    abstract val formatInfo: FormatInfo

    data class Empty(
        override val formatInfo: FormatInfo
    ) : MoneyInputVO() {}

    data class NonEmpty(
        override val formatInfo: FormatInfo,
        val value: BigDecimal,
        val stakeData: StakeData
    ): MoneyInputVO() {}
}
