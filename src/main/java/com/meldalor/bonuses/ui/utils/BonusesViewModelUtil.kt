/*
 * Turns bonus bets and history coupons into the ordered view objects for a bonuses list, and
 * builds a details view object for one bonus bet. map groups bonus bets by state and joins three
 * sections in a fixed order: active, used (from history coupons), then expired. Each section is a
 * group title followed by bonus rows with 8dp spacers between them. When every section is empty,
 * one empty-state item takes their place. createBonusBetDetails is separate from map and wraps a
 * single coupon, or reports the bet as unavailable.
 */
package com.meldalor.bonuses.ui.utils

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.bonuses.ui.holder.BonusGroupTitleVO
import com.meldalor.bonuses.ui.holder.BonusVO
import com.meldalor.bonuses.ui.vo.BonusBetDetailsVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.history.domain.model.CouponSaleState
import com.meldalor.history.ui.vo.CouponHistoryItemVO
import com.meldalor.sdk.free_bets.model.BonusBetDTO
import com.meldalor.sdk.free_bets.model.BonusBetsData
import com.meldalor.sdk.history.model.ExtendedCouponInfo
import com.meldalor.sdk.slip_info.model.BonusBetType

internal object BonusesViewModelUtil {

    fun map(
        data: BonusBetsData,
        historyCoupons: List<ExtendedCouponInfo>,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
    ): List<IViewObject> {
        val viewObjects = mutableListOf<IViewObject>()

        // groupBy keeps each state's bonuses in their original order; bonuses in states other than
        // ACTIVE and EXPIRED are grouped but never read below.
        val bonusesByState = data.bonusBets.groupBy { it.state }

        // These three calls set the section order: active first, used second, expired last.
        // Swapping the calls reorders the list.
        viewObjects.addAll(createUnusedBonusesVOs(BonusBetDTO.State.ACTIVE, bonusesByState[BonusBetDTO.State.ACTIVE], currencyFormatter, dateFormatFactory))
        viewObjects.addAll(createUsedBonusesVOs(historyCoupons, currencyFormatter, dateFormatFactory))
        viewObjects.addAll(createUnusedBonusesVOs(BonusBetDTO.State.EXPIRED, bonusesByState[BonusBetDTO.State.EXPIRED], currencyFormatter, dateFormatFactory))

        // The list is empty only when there are no active bonuses, no history coupons and no
        // expired bonuses, because every non-empty section adds at least its title.
        if (viewObjects.isEmpty()) {
            viewObjects.add(
                EmptyStateVO(
                    ImageVO.Attribute(R.attr.empty_state_coins),
                    StringVO.Resource(R.string.freebets_empty)
                )
            )
        }

        return viewObjects
    }

    private fun createUnusedBonusesVOs(
        state: BonusBetDTO.State,
        bonuses: List<BonusBetDTO>?,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
    ): List<IViewObject> {
        // Null or empty input produces no section at all, so no group title appears without rows
        // under it.
        if (bonuses.isNullOrEmpty()) {
            return emptyList()
        }

        // The title id is the enum name, for example "ACTIVE". Any other state returns an empty
        // list, even when bonuses were passed in.
        val groupingVo = when (state) {
            BonusBetDTO.State.ACTIVE -> BonusGroupTitleVO(
                id = state.name,
                title = StringVO.Resource(R.string.freebets_filter_active)
            )

            BonusBetDTO.State.EXPIRED -> BonusGroupTitleVO(
                id = state.name,
                title = StringVO.Resource(R.string.freebets_filter_expired)
            )

            else -> return emptyList()
        }

        val unusedBonusesVOs = mutableListOf<IViewObject>()

        unusedBonusesVOs.add(groupingVo)

        // Expiry timestamps are in seconds and are multiplied by 1000 before formatting; for
        // example, 1700000000 becomes 1700000000000 ms.
        bonuses.forEachIndexed { index, bonus ->
            unusedBonusesVOs.add(
                BonusVO(
                    id = bonus.id,
                    type = getBonusTypeTitle(bonus.bonusBetType),
                    amount = StringVO.Plain(currencyFormatter.format(bonus.value.toDouble())),
                    date = StringVO.Plain(dateFormatFactory.getDateMonth().format(bonus.expireTimestampSeconds * 1000)),
                    time = StringVO.Plain(dateFormatFactory.getDateTimeFullTimeOnly().format(bonus.expireTimestampSeconds * 1000)),
                    isUsed = false
                )
            )
            // Spacers go only between rows. With three bonuses, indices 0 and 1 are followed by a
            // divider and index 2 is not.
            if (index != bonuses.lastIndex) {
                unusedBonusesVOs.add(DividerVO.getDivider("space", SizeVO.Dip(8)))
            }
        }

        return unusedBonusesVOs
    }

    /**
     * The when covers null and every case of the nullable enum, so adding a BonusBetType value
     * needs a new branch here. Null maps to the unsupported-bonus hint.
     */
    private fun getBonusTypeTitle(type: BonusBetType?) = when (type) {
        null -> StringVO.Resource(R.string.bet_hint_unsupported_bonus_bet)
        BonusBetType.FREEBET -> StringVO.Resource(R.string.bet_hint_free_bet)
        BonusBetType.RISK_FREE_BET -> StringVO.Resource(R.string.bet_hint_risk_free_bet)
    }

    private fun createUsedBonusesVOs(
        historyCoupons: List<ExtendedCouponInfo>?,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
    ): List<IViewObject> {
        if (historyCoupons.isNullOrEmpty()) {
            return emptyList()
        }

        val usedBonusesVOs = mutableListOf<IViewObject>()

        // The used section's title has the fixed id "used", while the other two sections use their
        // state names.
        usedBonusesVOs.add(BonusGroupTitleVO(id = "used", title = StringVO.Resource(R.string.freebets_filter_used)))

        // Unlike unused bonuses, these rows take their amount from the coupon sum and their dates
        // from regTimeMillis, which is already in milliseconds. A missing bonusBetId becomes an
        // empty id.
        historyCoupons.forEachIndexed { index, coupon ->
            usedBonusesVOs.add(
                BonusVO(
                    id = coupon.bonusBetId ?: "",
                    type = getBonusTypeTitle(coupon.bonusBetType),
                    amount = StringVO.Plain(currencyFormatter.format(coupon.sum)),
                    date = StringVO.Plain(dateFormatFactory.getDateMonth().format(coupon.regTimeMillis)),
                    time = StringVO.Plain(dateFormatFactory.getDateTimeFullTimeOnly().format(coupon.regTimeMillis)),
                    isUsed = true
                )
            )

            if (index != historyCoupons.lastIndex) {
                usedBonusesVOs.add(DividerVO.getDivider("space", SizeVO.Dip(8)))
            }
        }

        return usedBonusesVOs
    }

    fun createBonusBetDetails(
        bonusBetID: String,
        coupon: ExtendedCouponInfo?,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
    ): BonusBetDetailsVO {
        // Without a coupon, the result is the Unavailable variant, which carries only the
        // requested id.
        if (coupon == null) {
            return BonusBetDetailsVO.Unavailable(bonusBetID)
        }

        val statusVO: StringVO
        val statusDateVO: StringVO?

        when (val couponCalcTime = coupon.calcTimeMillis) {
            // A coupon with no calculation time is labelled as not calculated and has no date
            // subtitle.
            null -> {
                statusVO = StringVO.Resource(R.string.coupon_history_details_non_calculated)
                statusDateVO = null
            }
            else -> {
                // With a calculation time, the subtitle is that time formatted without the year.
                statusVO = StringVO.Resource(R.string.coupon_history_details_calculated)
                statusDateVO = StringVO.Plain(dateFormatFactory.getDateTimeWithoutYear().format(couponCalcTime))
            }
        }

        // The coupon becomes a single history item, flagged as a non-sellable bonus-bet coupon
        // with the similar-coupon options switched off.
        val couponHistoryItemVOs = listOf(CouponHistoryItemVO.fromDTO(
            coupon,
            saleState = CouponSaleState.NotSellable,
            hasSimilarCoupons = false,
            isValidForSimilar = false,
            dateFormatFactory = dateFormatFactory,
            currencyFormatter = currencyFormatter,
            isBonusBetCoupon = true
        ))

        return BonusBetDetailsVO.History(
            bonusBetID = bonusBetID,
            title = statusVO,
            subtitle = statusDateVO,
            items = couponHistoryItemVOs
        )
    }
}
