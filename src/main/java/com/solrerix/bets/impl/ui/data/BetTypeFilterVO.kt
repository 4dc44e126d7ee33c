/*
 * Describes one bet-type filter option by its label, icon and the bet type it matches; a null bet
 * type means no filtering, as in the shared All option.
 */
package com.solrerix.bets.impl.ui.data

import com.solrerix.bets.api.domain.data.BetType
import com.solrerix.bets.impl.R
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import java.io.Serializable

data class BetTypeFilterVO(
    val filterName: IStringVO,
    val filterIcon: IImageVO,
    val betType: BetType?,
    val unknownBetTypeName: String? = null,
    val betSubTypeId: String?
) : Serializable {
    /**
     * True for any option carrying a bet type, so All always reports false.
     */
    val isSelected: Boolean
        get() = betType != null

    companion object {
        val All = BetTypeFilterVO(
            filterName = IStringVO.Resource(R.string.bets_bet_type_option_all),
            filterIcon = IImageVO.Resource(R.drawable.ic_filter),
            betType = null,
            betSubTypeId = null
        )
    }
}
