/*
 * Builds the ordered list of view objects for the tablet superexpress screen from the autobet,
 * info, bet and history states, appending the sections in that fixed order. Copies of the supplied
 * divider separate the sections, each copy taking its own first argument from "divider1" to
 * "divider4". An autobet or info error, or a loading autobet, returns a one-item list at once and
 * drops everything built so far. The autobet branch sets isInfoVisible, which the bet section
 * reads later, so the autobet step must run first.
 */
package com.meldalor.superexpress.tablet.ui.internal

import com.meldalor.R
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.HeaderWithCounterVO
import com.meldalor.core.ui.holder.HorizontalProgressBarVO
import com.meldalor.core.ui.holder.InnerLoadingVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.holder.ProgressBarVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.restriction.ui.holder.RestrictionVO
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetCouponItem
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetItem
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryState
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoState
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetHeaderVO
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetInsufficientBalanceVO
import com.meldalor.superexpress.tablet.ui.holder.autobet.TabletAutobetSwitcherVO
import com.meldalor.superexpress.tablet.ui.holder.bet.TabletSuperexpressBetVO
import com.meldalor.superexpress.tablet.ui.holder.bet.TabletSuperexpressForbiddenVO
import com.meldalor.superexpress.tablet.ui.holder.info.TabletSuperexpressEmptyInfoVO
import com.meldalor.superexpress.tablet.ui.holder.info.TabletSuperexpressInfoVO
import com.meldalor.superexpress.ui.holder.autobet.AutobetDrawVO
import com.meldalor.superexpress.ui.holder.history.SuperexpressHistoryCouponVO
import com.meldalor.tablet.linecontext.ui.holder.BetKeyboardVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some

/**
 * Holds no state, so each call's result depends only on its arguments, and the list order is the
 * on-screen order.
 */
internal object TabletSuperexpressContextUtil {

    fun map(
        autobetItem: SuperexpressAutobetItem,
        historyItem: SuperexpressHistoryState,
        infoState: SuperexpressInfoState,
        insufficientBalance: Optional<String>,
        betInfo: SuperexpressBetInfo,
        restrictions: List<LimitationVO>,
        divider: DividerVO
    ): List<Any> {
        // The items mix view objects of android.ui.vo and core.api.ui.vo, so the list is of Any.
        val result = mutableListOf<Any>()

        // Decides whether the bet section is followed by a divider
        val isInfoVisible: Boolean
        // Every branch that does not return assigns isInfoVisible, which Kotlin requires before
        // the later read. NotAuthorized adds no autobet rows and suppresses the divider after the
        // bet section.
        when (autobetItem) {
            is SuperexpressAutobetItem.NotAuthorized -> isInfoVisible = false
            is SuperexpressAutobetItem.Forbidden -> isInfoVisible = true
            is SuperexpressAutobetItem.Error -> return listOf(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback { autobetItem.errorData.getUiDescription(it) },
                    retryButtonEnabled = true
                )
            )
            is SuperexpressAutobetItem.Loading -> return listOf(LoadingVO)
            is SuperexpressAutobetItem.Data -> {
                // Rows are added as header, optional progress bar, optional draw, switcher,
                // optional balance warning and a closing divider.
                isInfoVisible = true
                result.add(
                    TabletAutobetHeaderVO(
                        stakeCount = autobetItem.betCount,
                        formattedStake = autobetItem.formattedStake
                    )
                )
                // The same in-progress flag disables the switcher button below, so the bar and the
                // disabled button appear together.
                if (autobetItem.isSubscriptionInProgress) {
                    result.add(HorizontalProgressBarVO)
                }
                // A null coupon item adds no draw row, and any coupon state other than Coupon or
                // NoCoupon also adds nothing.
                if (autobetItem.couponItem != null) {
                    when (val couponItem = autobetItem.couponItem) {
                        is SuperexpressAutobetCouponItem.Coupon -> result.add(AutobetDrawVO(couponItem.coupon, isLoading = false))
                        is SuperexpressAutobetCouponItem.NoCoupon -> result.add(AutobetDrawVO(null, isLoading = false))
                        else -> {}
                    }
                }
                result.add(
                    TabletAutobetSwitcherVO(
                        isEnabled = autobetItem.isSubscribed,
                        isButtonEnabled = !autobetItem.isSubscriptionInProgress
                    )
                )
                // The warning needs both conditions: with isSubscribed false, a Some message is
                // still not shown.
                if (autobetItem.isSubscribed && insufficientBalance is Some) {
                    result.add(divider.copy("divider1"))
                    result.add(TabletAutobetInsufficientBalanceVO(insufficientBalance.value))
                }
                // The bottom margin is zeroed, so the next section starts flush against this
                // divider.
                result.add(divider.copy("divider2", marginBottom = SizeVO.Dip(0)))
            }
        }

        // An info error returns here and discards any autobet rows already added. Loading and
        // unmatched states add nothing and fall through to the bet section.
        when (infoState) {
            is SuperexpressInfoState.Loading -> {}
            is SuperexpressInfoState.Error -> return listOf(
                ProblemStateVO(
                    ImageVO.Attribute(R.attr.empty_state_binoculars),
                    StringVO.Callback { infoState.error.getUiDescription(it) },
                    retryButtonEnabled = true
                )
            )
            is SuperexpressInfoState.NotExist -> {
                result.add(TabletSuperexpressEmptyInfoVO(infoState.infoUrl))
                // Only whether restrictions exist matters here, because RestrictionVO is added
                // without the list's contents.
                if (restrictions.isNotEmpty()) {
                    result.add(RestrictionVO)
                }
                // The empty-info divider gets an extra 8dp top margin, unlike the Data branch.
                result.add(divider.copy("divider3", marginTop = SizeVO.Dip(8), marginBottom = SizeVO.Dip(0)))
            }
            is SuperexpressInfoState.Data -> {
                result.add(TabletSuperexpressInfoVO(infoState.item))
                if (restrictions.isNotEmpty()) {
                    result.add(RestrictionVO)
                }
                result.add(divider.copy("divider3", marginBottom = SizeVO.Dip(0)))
            }
            else -> {}
        }

        // Restriction takes precedence over visibility. The forbidden row always gets divider4,
        // whatever isInfoVisible is. When the bet is neither restricted nor visible, no bet rows
        // are added.
        if (betInfo.isSuperexpressBettingRestricted) {
            result.add(TabletSuperexpressForbiddenVO)
            result.add(divider.copy("divider4", marginTop = SizeVO.Dip(0)))
        } else if (betInfo.isBettingVisibleToUser) {
            result.add(TabletSuperexpressBetVO)
            if (betInfo.isCustomKeyboardShown) {
                result.add(BetKeyboardVO(betInfo.isDecimalSeparatorNeeded))
            }
            // The divider is added only when autobet was Forbidden or Data. Its top margin depends
            // on outcomes: outcomesCount 3 gives 16dp, and 0 gives 0dp.
            if (isInfoVisible) {
                result.add(
                    divider.copy(
                        "divider4",
                        marginTop = if (betInfo.outcomesCount > 0) SizeVO.Dip(16) else SizeVO.Dip(0)
                    )
                )
            }
        }

        when(historyItem) {
            is SuperexpressHistoryState.Loading -> {
                // A full-screen loader is used only when nothing precedes it, for example with
                // autobet NotAuthorized, info Loading and betting hidden. Otherwise an inner
                // loader goes after the existing rows.
                if (result.isEmpty()) {
                    result.add(LoadingVO)
                } else {
                    result.add(InnerLoadingVO)
                }
            }
            is SuperexpressHistoryState.Empty -> {
                result.add(
                    ProblemStateVO(
                        ImageVO.Attribute(R.attr.empty_state_boxing),
                        StringVO.Resource(R.string.superexpress_history_empty),
                        retryButtonEnabled = false
                    )
                )
            }
            is SuperexpressHistoryState.NotAuthorized -> {}
            is SuperexpressHistoryState.Data -> {
                // The header is collected separately so that it can be dropped when the history
                // turns out to be empty.
                val dataList = mutableListOf<Any>()
                dataList.add(HeaderWithCounterVO(title = IStringVO.Resource(R.string.superexpress_history_history)))
                historyItem.items.forEach { dataList.add(SuperexpressHistoryCouponVO(it)) }
                // With no items and no further chunk, the empty state replaces the header. With no
                // items but a next chunk available, the header and a progress bar are shown
                // instead.
                if (historyItem.items.isEmpty() && !historyItem.isNextChunkAvailable) {
                    result.add(
                        ProblemStateVO(
                            ImageVO.Attribute(R.attr.empty_state_boxing),
                            StringVO.Resource(R.string.superexpress_history_empty),
                            retryButtonEnabled = false
                        )
                    )
                } else {
                    result.addAll(dataList)
                    if (historyItem.isNextChunkAvailable) {
                        // A trailing progress bar marks that another page of history can still be
                        // loaded.
                        result.add(ProgressBarVO)
                    }
                }
            }
        }

        return result
    }

}
