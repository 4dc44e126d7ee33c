/*
 * Converts balance and filter state into the ordered view-object list for the history header: an
 * optional balance block followed by filter items, with fixed-width divider spacers around and
 * between them. map drives the flow, delegating the balance part to createBalanceVo and each
 * filter's label to getTitleByPayload. The list is rebuilt on every call, with no shared state.
 */
package com.meldalor.history.impl.ui.util

import com.solrerix.core.common.ext.isZero
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.impl.fon.ui.widget.BalanceVO
import com.meldalor.core.impl.fon.ui.widget.FilterType
import com.meldalor.core.impl.fon.ui.widget.FilterVO
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.history.api.domain.CouponHistoryFilterPayload
import com.meldalor.history.api.domain.model.CouponHistoryFiltersInfo
import com.meldalor.history.impl.R

object FilterUiUtils {

    /**
     * Example: an available balance with filters ALL and IN_GAME, IN_GAME selected, yields
     * start_divider(16), balance, balance_divider(16), filter_ALL, filter_divider_0(4),
     * filter_IN_GAME selected, end_divider(16).
     */
    fun map(
        balance: Balance,
        filtersInfo: CouponHistoryFiltersInfo,
        currencyFormatter: ICurrencyFormatter,
        isPaymentEnabled: Boolean,
        appMetaInfo: IAppMetaInfo
    ): List<IViewObject> {
        return mutableListOf<IViewObject>().apply {
            addAll(createBalanceVo(balance, currencyFormatter, isPaymentEnabled, appMetaInfo.appVariant))
            // Only the Visible variant adds filters; any other variant leaves just the balance
            // items, and an empty filter list adds nothing either.
            when(filtersInfo) {
                is CouponHistoryFiltersInfo.Visible -> {
                    filtersInfo.availableFilters.forEachIndexed { index, filterInfo ->
                        if(index == 0) {
                            // The 16dip lead-in divider is added before the first filter even when
                            // the balance is unavailable.
                            add(DividerVO.Vertical(
                                id = "balance_divider",
                                width = ISizeVO.Dip(16)
                            ))
                        }
                        // Ids come from the payload name, so each filter item keeps a stable id;
                        // selection compares payloads, so a null selected filter leaves every item
                        // unselected.
                        add(FilterVO(
                            id = "filter_${filterInfo.payload.name}",
                            name = filterInfo.payload.getTitleByPayload(),
                            isSelected = filtersInfo.selectedFilter?.payload == filterInfo.payload,
                            filterType = FilterType(filterInfo.payload)
                        ))
                        // Between filters a 4dip gap keyed by index is added; after the last
                        // filter a 16dip end divider is added.
                        if(index != filtersInfo.availableFilters.lastIndex) {
                            add(DividerVO.Vertical(
                                id = "filter_divider_${index}",
                                width = ISizeVO.Dip(4)
                            ))
                        } else {
                            add(DividerVO.Vertical(
                                id = "end_divider",
                                width = ISizeVO.Dip(16)
                            ))
                        }

                    }
                }
                else -> {}
            }
        }
    }

    /**
     * An unavailable balance contributes nothing; an available one gives a 16dip start divider
     * followed by the balance item.
     */
    private fun createBalanceVo(
        balance: Balance,
        currencyFormatter: ICurrencyFormatter,
        isPaymentEnabled: Boolean,
        appVariant: AppVariant
    ): List<IViewObject> {
        return when (balance) {
            is Balance.Unavailable -> emptyList()
            is Balance.Available -> listOf(
                DividerVO.Vertical(
                    id = "start_divider",
                    width = ISizeVO.Dip(16)
                ),
                BalanceVO(
                    monetaryBalance = if(balance.monetary.value.isZero() && appVariant == AppVariant.FON_RU) {
                        IStringVO.Resource(R.string.operations_balance_title_format, currencyFormatter.balanceFormat(balance.monetary))
                    } else {
                        currencyFormatter.balanceFormat(balance.monetary).asVO()
                    },
                    isDepositButtonVisible = isPaymentEnabled,
                    holdBalance = balance.onHold?.let { IStringVO.Plain(currencyFormatter.balanceFormat(it)) },
                    bonusBalance = balance.sportBonus?.let { IStringVO.Plain(currencyFormatter.balanceFormat(it)) }
                )
            )
        }
    }

    /**
     * Exhaustive mapping from each filter payload to its title string resource.
     */
    private fun CouponHistoryFilterPayload.getTitleByPayload() = when(this) {
        CouponHistoryFilterPayload.ALL -> IStringVO.Resource(R.string.history_filter_all)
        CouponHistoryFilterPayload.IN_GAME -> IStringVO.Resource(R.string.history_filter_in_game)
        CouponHistoryFilterPayload.FOR_SALE -> IStringVO.Resource(R.string.history_filter_for_sale)
        CouponHistoryFilterPayload.CALCULATED -> IStringVO.Resource(R.string.history_filter_calculated)
        CouponHistoryFilterPayload.SUBSCRIBED -> IStringVO.Resource(R.string.history_filter_subscribed)
    }
}
