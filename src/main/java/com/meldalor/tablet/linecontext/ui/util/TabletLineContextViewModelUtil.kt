/*
 * Builds ordered view-object lists for the tablet coupon panel and its history panel. Coupon
 * output runs header, rows, bet widget, then keyboard, each gated by flags; history output runs
 * header, optional filter row, then loading or data content. Each call returns a new list.
 */
package com.meldalor.tablet.linecontext.ui.util

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.ui.vo.betplace.CompoundBetType
import com.meldalor.core.ui.holder.HeaderWithCounterVO
import com.meldalor.core.ui.holder.InnerLoadingVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.history.domain.model.CouponHistoryState
import com.meldalor.history.ui.holder.FilterCouponHistoryVO
import com.meldalor.history.ui.vo.filter.CouponHistoryFiltersInfo2
import com.meldalor.tablet.linecontext.ui.holder.BetKeyboardVO
import com.meldalor.tablet.linecontext.ui.holder.CouponBetVO

object TabletLineContextViewModelUtil {
    fun wrapCouponItems(
        couponWidgetVoItems: List<CouponWidgetItemVO>,
        betType: CompoundBetType,
        isCouponVisible: Boolean,
        isCouponBetWidgetVisible: Boolean,
        isCustomKeyboardShown: Boolean,
        isDecimalSeparatorNeeded: Boolean
    ): List<IViewObject> {
        val viewObjects: MutableList<IViewObject> = ArrayList()
        // A fast bet swaps the header title and drops the counter by passing null.
        val isFastBet = betType === CompoundBetType.FAST_BET

        // The header is skipped if any item is the empty placeholder, yet the rows are still added
        // below; the counter counts isItem entries, so three items among five rows shows "3".
        if (isCouponVisible && !isCouponEmpty(couponWidgetVoItems)) {
            viewObjects.add(
                HeaderWithCounterVO(
                    IStringVO.Resource(
                        if (isFastBet) R.string.fast_bet_tablet_title else R.string.coupon_tablet_title
                    ),
                    if (isFastBet) null else couponWidgetVoItems.count { it.isItem }.toString()
                )
            )
        }

        if (isCouponVisible) {
            viewObjects.addAll(couponWidgetVoItems)
        }

        if (isCouponBetWidgetVisible) {
            viewObjects.add(CouponBetVO)
            // The keyboard also depends on the bet widget, so a shown keyboard with a hidden
            // widget adds nothing.
            if (isCustomKeyboardShown) {
                viewObjects.add(BetKeyboardVO(isDecimalSeparatorNeeded))
            }
        }

        return viewObjects
    }

    private fun isCouponEmpty(items: List<CouponWidgetItemVO>): Boolean {
        // True when any placeholder is present; an empty list counts as non-empty.
        return items.any { it is CouponWidgetItemVO.EmptyCouponPlaceholder }
    }

    fun wrapCouponHistoryItems(
        isHistoryWidgetVisible: Boolean,
        filterInfo: CouponHistoryFiltersInfo2,
        couponHistoryState: CouponHistoryState
    ): List<IViewObject> {
        val viewObjects: MutableList<IViewObject> = ArrayList()

        // A hidden widget yields an empty list, not a header alone.
        if (!isHistoryWidgetVisible) {
            return viewObjects
        }

        viewObjects.add(HeaderWithCounterVO(IStringVO.Resource(R.string.cart_section_history)))
        if (filterInfo is CouponHistoryFiltersInfo2.Visible) {
            viewObjects.add(FilterCouponHistoryVO(filterInfo.availableFilters, filterInfo.selectedFilter))
        }

        // States other than Loading and Data add nothing after the header and filter row.
        when (couponHistoryState) {
            is CouponHistoryState.Loading -> viewObjects.add(InnerLoadingVO)
            is CouponHistoryState.Data -> viewObjects.addAll(couponHistoryState.items)
            else -> {}
        }

        return viewObjects
    }
}
