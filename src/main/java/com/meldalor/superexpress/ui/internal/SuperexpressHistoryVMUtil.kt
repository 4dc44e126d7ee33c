/*
 * Builds the flat list of view objects for the superexpress history screen from three states and a
 * shutdown flag. The list has an autobet section followed by a history section. Several states cut
 * the build short by returning a one-row list in place of what has been built so far. These
 * returns sit inside an inline apply block, so they leave map itself and not just the block. A
 * shutdown notice replaces the whole autobet section and also suppresses the history section's
 * empty and sign-in states.
 */
package com.meldalor.superexpress.ui.internal

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.InnerLoadingVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.holder.ProgressBarVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetCouponItem
import com.meldalor.superexpress.domain.autobet.model.SuperexpressAutobetItem
import com.meldalor.superexpress.domain.history.model.SuperexpressHistoryState
import com.meldalor.superexpress.domain.info.model.SuperexpressInfoState
import com.meldalor.superexpress.ui.holder.autobet.AutobetDrawVO
import com.meldalor.superexpress.ui.holder.autobet.AutobetSignInRequiredVO
import com.meldalor.superexpress.ui.holder.autobet.AutobetSubscriptionVO
import com.meldalor.superexpress.ui.holder.history.SuperexpressHistoryCouponVO

object SuperexpressHistoryVMUtil {
    /**
     * Checks run in this order: shutdown, info error, autobet state, then history state. The first
     * whole-screen state reached wins.
     */
    fun map(
        autobetItem: SuperexpressAutobetItem,
        historyItem: SuperexpressHistoryState,
        infoState: SuperexpressInfoState,
        isPermanentlyShutDown: Boolean
    ): List<IViewObject> {
        // Rows are appended in display order. In the history Loading case, whether anything has
        // been added yet decides between a full-screen loader and an inline one.
        return mutableListOf<IViewObject>().apply {
            if (isPermanentlyShutDown) {
                add(
                    EmptyStateVO(
                        image = ImageVO.Attribute(R.attr.empty_state_betting),
                        description = StringVO.Resource(R.string.superexpress_shutdown_notification)
                    )
                )
            } else {
                // An info error outranks every autobet and history state and yields just a
                // retryable problem row.
                if (infoState is SuperexpressInfoState.Error) {
                    return listOf(
                        ProblemStateVO(
                            image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                            description = StringVO.Callback { context -> infoState.error.getUiDescription(context) },
                            retryButtonEnabled = true
                        )
                    )
                }
                // Loading, NotAuthorized and Error each end the build with a single row. Data adds
                // the autobet block. Forbidden adds nothing, so the history section renders alone.
                when (autobetItem) {
                    is SuperexpressAutobetItem.Loading -> return listOf(LoadingVO)
                    is SuperexpressAutobetItem.Data -> {
                        add(
                            AutobetSubscriptionVO(
                                versionFlag = autobetItem.versionFlag,
                                isEnabled = autobetItem.isSubscribed,
                                betCount = autobetItem.betCount,
                                formattedStake = autobetItem.formattedStake
                            )
                        )
                        // A subscription in progress shows a loading draw card whatever the coupon
                        // state is, and the coupon item is not read here.
                        if (autobetItem.isSubscriptionInProgress) {
                            add(DividerVO.getDivider("before_divider", height = SizeVO.Dip(8)))
                            add(
                                AutobetDrawVO(
                                    coupon = null,
                                    isLoading = true
                                )
                            )
                        } else if (autobetItem.couponItem != null) {
                            add(DividerVO.getDivider("before_divider", height = SizeVO.Dip(8)))
                            // A coupon item that is neither Coupon nor NoCoupon adds no card,
                            // although the divider above it has already been added.
                            when (val couponItem = autobetItem.couponItem) {
                                is SuperexpressAutobetCouponItem.Coupon ->
                                    add(
                                        AutobetDrawVO(
                                            coupon = couponItem.coupon,
                                            isLoading = false
                                        )
                                    )
                                is SuperexpressAutobetCouponItem.NoCoupon ->
                                    add(
                                        AutobetDrawVO(
                                            coupon = null,
                                            isLoading = false
                                        )
                                    )
                                else -> {}
                            }
                        }
                        // Bottom spacing depends only on couponItem: 20dp when it is present and
                        // 12dp otherwise. So an in-progress subscription with no coupon item gets
                        // 12dp under its loading card.
                        add(
                            DividerVO.getDivider(
                                id = "after_divider",
                                height = SizeVO.Dip(
                                    if (autobetItem.couponItem != null)
                                        20
                                    else
                                        12
                                )
                            )
                        )
                    }
                    is SuperexpressAutobetItem.NotAuthorized -> { return listOf(AutobetSignInRequiredVO) }
                    is SuperexpressAutobetItem.Forbidden -> {}
                    is SuperexpressAutobetItem.Error -> {
                        return listOf(
                            ProblemStateVO(
                                image = ImageVO.Attribute(R.attr.empty_state_binoculars),
                                description = StringVO.Callback { context -> autobetItem.errorData.getUiDescription(context) },
                                retryButtonEnabled = true
                            )
                        )
                    }
                }
            }
            when (historyItem) {
                is SuperexpressHistoryState.Loading -> {
                    // The list can only be empty here when autobet was Forbidden and there is no
                    // shutdown notice, so the loader then fills the screen. With the shutdown
                    // notice already present, the inline loader is used.
                    if (isEmpty())
                        add(LoadingVO)
                    else
                        add(InnerLoadingVO)
                }
                is SuperexpressHistoryState.Data -> {
                    val coupons =
                        historyItem.items.mapTo(mutableListOf()) { SuperexpressHistoryCouponVO(it) }

                    // The empty-history row needs all three conditions: no items, no further chunk
                    // and no shutdown. If items are empty but another chunk is pending, the else
                    // branch adds no coupons and only the progress bar.
                    if (historyItem.items.isEmpty() && !historyItem.isNextChunkAvailable && !isPermanentlyShutDown) {
                        add(
                            ProblemStateVO(
                                image = ImageVO.Attribute(R.attr.empty_state_boxing),
                                description = StringVO.Resource(R.string.superexpress_history_empty),
                                retryButtonEnabled = false
                            )
                        )
                    } else {
                        addAll(coupons)
                        // The trailing progress bar marks that another chunk can still be loaded.
                        if (historyItem.isNextChunkAvailable) {
                            add(ProgressBarVO)
                        }
                    }
                }
                is SuperexpressHistoryState.Empty -> {
                    // During shutdown an empty history adds nothing, leaving the shutdown notice
                    // as the only row.
                    if (!isPermanentlyShutDown) {
                        add(
                            ProblemStateVO(
                                image = ImageVO.Attribute(R.attr.empty_state_boxing),
                                description = StringVO.Resource(R.string.superexpress_history_empty),
                                retryButtonEnabled = false
                            )
                        )
                    }
                }
                is SuperexpressHistoryState.NotAuthorized -> {
                    // Under shutdown the sign-in prompt is skipped, and the list built so far,
                    // holding only the shutdown notice, is returned.
                    if (!isPermanentlyShutDown) {
                        return listOf(AutobetSignInRequiredVO)
                    }
                }
            }
        }
    }
}
