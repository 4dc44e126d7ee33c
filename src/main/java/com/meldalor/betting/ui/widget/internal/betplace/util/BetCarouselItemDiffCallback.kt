/*
 * Tells the carousel list differ which old and new items are the same entry, and what payload to
 * attach when such an entry changes. Identity is decided per subtype: single-instance kinds always
 * match their own kind, bonus bets match by free-bet id within the same bonus subtype, and
 * favourites match by index plus type. Only cart-state toggles produce a change payload; every
 * other kind returns null.
 */
package com.meldalor.betting.ui.widget.internal.betplace.util

import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.vo.betplace.BetCarouselPayloadVO
import com.meldalor.core.ui.util.AbstractDiffCallback

internal class BetCarouselItemDiffCallback(
    oldItems: List<BetCarouselItemVO>,
    newItems: List<BetCarouselItemVO>,
) : AbstractDiffCallback<BetCarouselItemVO>(
    oldItems = oldItems,
    newItems = newItems,
) {

    override fun areItemsTheSame(oldItem: BetCarouselItemVO, newItem: BetCarouselItemVO): Boolean {
        if ((oldItem is BetCarouselItemVO.MakeDeposit && newItem is BetCarouselItemVO.MakeDeposit) ||
            (oldItem is BetCarouselItemVO.CartStateToggle && newItem is BetCarouselItemVO.CartStateToggle)
        ) {
            return true
        } else if (oldItem is BetCarouselItemVO.Stake.BonusBet && newItem is BetCarouselItemVO.Stake.BonusBet) {
            // Each branch requires both items to share one bonus subtype, so a free bet and a
            // risk-free bet with the same id do not match and fall through to false.
            if (oldItem is BetCarouselItemVO.Stake.BonusBet.FreeBet && newItem is BetCarouselItemVO.Stake.BonusBet.FreeBet) {
                return oldItem.freeBet.id == newItem.freeBet.id
            } else if (oldItem is BetCarouselItemVO.Stake.BonusBet.RiskFreeBet && newItem is BetCarouselItemVO.Stake.BonusBet.RiskFreeBet) {
                return oldItem.freeBet.id == newItem.freeBet.id
            } else if (oldItem is BetCarouselItemVO.Stake.BonusBet.UnsupportedBet && newItem is BetCarouselItemVO.Stake.BonusBet.UnsupportedBet) {
                return oldItem.freeBet.id == newItem.freeBet.id
            }
        } else if (oldItem is BetCarouselItemVO.Stake.Favourite && newItem is BetCarouselItemVO.Stake.Favourite) {
            // A different index or type falls through to the final false, so the entry is treated
            // as removed and inserted.
            if (oldItem.index == newItem.index && oldItem.type == newItem.type) return true
        } else if (oldItem is BetCarouselItemVO.Stake.Min && newItem is BetCarouselItemVO.Stake.Min) {
            return true
        } else if (oldItem is BetCarouselItemVO.Stake.Max && newItem is BetCarouselItemVO.Stake.Max) {
            return true
        } else if (oldItem is BetCarouselItemVO.Stake.AllIn && newItem is BetCarouselItemVO.Stake.AllIn) {
            return true
        } else if (oldItem is BetCarouselItemVO.Share && newItem is BetCarouselItemVO.Share) {
            return true
        }
        return false
    }

    override fun getChangePayload(
        oldItem: BetCarouselItemVO,
        newItem: BetCarouselItemVO
    ): BetCarouselPayloadVO? {
        if (oldItem is BetCarouselItemVO.CartStateToggle && newItem is BetCarouselItemVO.CartStateToggle) return BetCarouselPayloadVO.create(
            oldItem,
            newItem
        )
        else return null
    }
}
