/*
 * Builds the states for one coupon's history details screen: a fixed Loading value, a not-found
 * error, and a mapping from an optional coupon to either an error or a two-item Data list.
 * mapHistoryState picks every text resource by AppConfig.useBettingTermsV2 and by whether the
 * coupon has a calculation time. It formats that time with the injected date formatter and passes
 * the coupon and both subscription sets to CouponHistoryItemVO.fromDTO. The mapper holds no state
 * between calls, so its methods can be called in any order.
 */
package com.solrerix.ui.betsoperationswithdrawal.impl.delegate.mapper

import com.solrerix.core.common.data.None
import com.solrerix.core.common.data.Optional
import com.solrerix.core.common.data.Some
import com.solrerix.domain.core.config.model.AppConfig
import com.solrerix.domain.history.model.ExtendedCouponInfo
import com.solrerix.ui.betsoperationswithdrawal.api.delegate.HistoryCouponDetailsState
import com.solrerix.ui.betsoperationswithdrawal.impl.R
import com.solrerix.ui.betsoperationswithdrawal.widget.HistoryDetailsHeaderVO
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.history.api.domain.model.CouponSaleState
import com.meldalor.history.api.ui.vo.CouponHistoryItemVO
import javax.inject.Inject

class HistoryCouponDetailsMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory,
    private val currencyFormatter: ICurrencyFormatter
) {
    fun mapHistoryLoadingState() = HistoryCouponDetailsState.Loading

    /**
     * Fixed error state: the first text is the generic error string and the second is the
     * event-not-found title. Unlike the None branch below, it ignores AppConfig.
     */
    fun mapEventNotFoundError() = HistoryCouponDetailsState.Error(
        IStringVO.Resource(R.string.err),
        IStringVO.Resource(R.string.event_not_found_title)
    )

    /**
     * Each subscription flag is true when the coupon's marker is in the matching set, so empty
     * sets mark the coupon neither subscribed nor in progress.
     */
    fun mapHistoryState(
        couponOpt: Optional<ExtendedCouponInfo>,
        couponSubscriptions: Set<String>,
        couponSubscriptionsInProgress: Set<String>,
        isSmartRequestAvailable: Boolean,
        appConfig: AppConfig,
        isFullSubscriptionAvailable: Boolean
    ): HistoryCouponDetailsState = when (couponOpt) {
        is None -> {
            // An absent coupon gives an Error built from section_bet and
            // profile_operation_details_missing, or from their _2 forms when useBettingTermsV2 is
            // on.
            val errorName = if (appConfig.useBettingTermsV2) {
                IStringVO.Resource(R.string.section_bet_2)
            } else {
                IStringVO.Resource(R.string.section_bet)
            }
            val description = if (appConfig.useBettingTermsV2) {
                IStringVO.Resource(R.string.profile_operation_details_missing_2)
            } else {
                IStringVO.Resource(R.string.profile_operation_details_missing)
            }
            HistoryCouponDetailsState.Error(
                errorName,
                description
            )
        }

        is Some -> {
            val coupon = couponOpt.value

            // The header title depends on calcTimeMillis: null selects the non-calculated string
            // and any value selects the calculated one, each replaced by its _2 form under
            // useBettingTermsV2. For example, null with V2 on gives
            // coupon_history_details_non_calculated_2 and a null date.
            val name = when {
                coupon.calcTimeMillis == null -> {
                    if (appConfig.useBettingTermsV2) {
                        IStringVO.Resource(R.string.coupon_history_details_non_calculated_2)
                    } else {
                        IStringVO.Resource(R.string.coupon_history_details_non_calculated)
                    }
                }

                else -> {
                    if (appConfig.useBettingTermsV2) {
                        IStringVO.Resource(R.string.coupon_history_details_calculated_2)
                    } else {
                        IStringVO.Resource(R.string.coupon_history_details_calculated)
                    }
                }
            }

            // Read into a local so the null check smart-casts it to non-null for format.
            val calcTimeMillis = coupon.calcTimeMillis
            val date = if (calcTimeMillis != null) {
                dateFormatFactory.dateTimeWithoutYear.format(calcTimeMillis).asVO()
            } else {
                null
            }

            val headerVO = HistoryDetailsHeaderVO(
                name = name,
                date = date
            )

            // The sale state is always NotSellable, the item is always expanded, and no event
            // extras are passed.
            val couponVO = CouponHistoryItemVO.fromDTO(
                coupon,
                CouponSaleState.NotSellable,
                coupon.marker in couponSubscriptions,
                coupon.marker in couponSubscriptionsInProgress,
                dateFormatFactory,
                currencyFormatter,
                isExpanded = true,
                eventMiscs = emptyMap(),
                isTickets2Enabled = appConfig.supportSettings.isTickets2Enabled,
                isSmartRequestAvailable = isSmartRequestAvailable,
                useBettingTermsV2 = appConfig.useBettingTermsV2,
                isFullSubscriptionAvailable = isFullSubscriptionAvailable
            )

            // The header comes first in the list, then the coupon item.
            HistoryCouponDetailsState.Data(
                listOf(headerVO, couponVO)
            )
        }
    }
}
