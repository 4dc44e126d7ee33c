/*
 * Maps operation-history data into view-object lists for the operations screen.
 * mapOperationFilters builds the horizontal strip of balance and filter chips, spaced by
 * fixed-width dividers, or hides it when there are no operations; createBalanceVo supplies the
 * strip's leading balance part. createOperationVO and createProfileItemVO turn one operation into
 * a card plus spacer. buildResultVOList wraps the accumulated items with the footer and a trailing
 * progress bar, or replaces them with an empty-history state once loading is complete.
 */
package com.meldalor.operations.impl.ui.util

import com.solrerix.core.common.ext.isZero
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.footer.api.FooterState
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.api.appinfo.IAppMetaInfo
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.commons.ui.vo.ProgressBarVO
import com.meldalor.core.config.api.domain.IAppFeatures
import com.meldalor.core.impl.fon.ui.widget.BalanceVO
import com.meldalor.core.impl.fon.ui.widget.FilterType
import com.meldalor.core.impl.fon.ui.widget.FilterVO
import com.meldalor.core.money.api.domain.Balance
import com.meldalor.core.money.api.domain.ICurrencyFormatter
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.meldalor.footer.impl.fon.ext.toVoWithTopAndBottomDivider
import com.meldalor.operations.api.network.data.ComputationOperation
import com.meldalor.operations.commons.ui.vo.OperationVO
import com.meldalor.operations.impl.R
import com.meldalor.operations.impl.ui.data.OperationFiltersState
import com.meldalor.operations.impl.ui.data.ProfileProblemStateAction
import com.meldalor.operations.impl.ui.vo.filter.OperationFilter

object ProfileUtil {

    /**
     * The strip is hidden whenever rawOperations is empty, even if balance and filters exist.
     */
    fun mapOperationFilters(
        rawOperations: List<ComputationOperation>,
        balance: Balance,
        availableFilters: List<OperationFilter>,
        selectedFilter: OperationFilter,
        currencyFormatter: ICurrencyFormatter,
        isDepositEnabled: Boolean,
        appMetaInfo: IAppMetaInfo
    ): OperationFiltersState {
        var isHidden = rawOperations.isEmpty()
        val mode = when {
            isHidden -> OperationFiltersState.Hidden
            else -> {
                val filters: MutableList<IViewObject> = mutableListOf<IViewObject>().apply {
                    addAll(createBalanceVo(balance, currencyFormatter, isDepositEnabled, appMetaInfo.appVariant))

                    // The 16dp gap between balance and filters is added only when at least one
                    // filter follows.
                    if (availableFilters.isNotEmpty()) {
                        add(DividerVO.Vertical(
                            id = "balance_divider",
                            width = ISizeVO.Dip(16)
                        ))
                    }

                    // Example with three filters: filter 0, filter_divider_0, filter 1,
                    // filter_divider_1, filter 2, end_divider. Ids are built from the title, so
                    // two filters with the same title share an id. The selected chip is the one
                    // equal to selectedFilter.
                    availableFilters.forEachIndexed { index, filter ->
                        add(FilterVO(
                            "filter_${filter.title}",
                            filter.title,
                            filter == selectedFilter,
                            FilterType(filter)
                        ))

                        if (index != availableFilters.lastIndex) {
                            add(DividerVO.Vertical(
                                id = "filter_divider_$index",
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
                OperationFiltersState.Shown(filters)
            }
        }
        return mode
    }

    /**
     * Every operation card is followed by an 8dp spacer whose id combines the operation's marker
     * and id.
     */
    fun createOperationVO(
        operation: ComputationOperation,
        currencyFormatter: ICurrencyFormatter,
        dateFormatFactory: IDateFormatFactory
    ): List<IViewObject> {
        return listOf(
            createProfileItemVO(operation, currencyFormatter, dateFormatFactory),
            DividerVO.Horizontal(id = "space_${operation.marker}_${operation.id}", height = ISizeVO.Dip(8))
        )
    }

    /**
     * Completed with no items gives only the empty-history state, whose retry button carries the
     * go-to-deposit tag. Otherwise the result is a copy of items, then the footer's views when it
     * is enabled, then a progress bar while loading is unfinished. An empty, uncompleted list thus
     * shows only footer and progress bar.
     */
    fun buildResultVOList(
        items: List<IViewObject>,
        isCompleted: Boolean,
        footerState: FooterState,
        appFeatures: IAppFeatures
    ) = if (items.isEmpty() && isCompleted) {
        listOf(
            ProblemStateVO(
                title = IStringVO.Resource(R.string.operation_history_empty_title),
                description = if (appFeatures.useBettingTermsV2)
                    IStringVO.Resource(R.string.operation_history_empty_description_2) else
                    IStringVO.Resource(R.string.operation_history_empty_description),
                retryButtonEnabled = true,
                retryButtonText = IStringVO.Resource(R.string.action_go_to_deposit),
                tag = ProfileProblemStateAction.ACTION_GO_DEPOSIT
            )
        )
    } else {
        items.toMutableList().apply {
            addAll(
                when (footerState) {
                    is FooterState.Disabled -> emptyList<IViewObject>()
                    is FooterState.Enabled -> footerState.toVoWithTopAndBottomDivider()
                }
            )
            // The progress bar is stamped with the current time on each call, so every rebuild
            // creates a new one.
            if (!isCompleted) {
                add(ProgressBarVO(timeCreation = System.currentTimeMillis()))
            }
        }
    }

    /**
     * An unavailable balance yields an empty list, so the strip then starts with balance_divider.
     * An available one gives a 16dp start divider and the balance widget, with the deposit button
     * shown per isPaymentEnabled.
     */
    fun createBalanceVo(
        balance: Balance,
        currencyFormatter: ICurrencyFormatter,
        isPaymentEnabled: Boolean,
        appVariant: AppVariant
    ): List<IViewObject> = when (balance) {
        is Balance.Available -> {
            // Only a zero monetary balance on the FON_RU variant is wrapped in the title format
            // string; every other case shows the plain formatted amount.
            val monetaryVo = if (balance.monetary.value.isZero() && appVariant == AppVariant.FON_RU) {
                IStringVO.Resource(
                    R.string.operations_balance_title_format,
                    currencyFormatter.balanceFormat(balance.monetary)
                )
            } else {
                currencyFormatter.balanceFormat(balance.monetary).asVO()
            }

            // onHold feeds holdBalance and sportBonus feeds bonusBalance; either stays null when
            // the balance lacks it.
            val bonusBalance = balance.onHold?.let {
                IStringVO.Plain(currencyFormatter.balanceFormat(it))
            }

            val sportBonusBalance = balance.sportBonus?.let {
                IStringVO.Plain(currencyFormatter.balanceFormat(it))
            }

            listOf(
                DividerVO.Vertical(
                    id = "start_divider",
                    width = ISizeVO.Dip(16)
                ),
                BalanceVO(
                    monetaryBalance = monetaryVo,
                    isDepositButtonVisible = isPaymentEnabled,
                    holdBalance = bonusBalance,
                    bonusBalance = sportBonusBalance
                )
            )
        }
        is Balance.Unavailable -> emptyList()
    }

    /**
     * Pairs the raw operation with its coupon presentation as mapped by RepositoryUtil.
     */
    fun createProfileItemVO(
        operation: ComputationOperation,
        currencyFormatter: ICurrencyFormatter,
        dateFormatFactory: IDateFormatFactory
    ) = OperationVO(
        operationCoupon = RepositoryUtil.getOperationCouponFromOperation(
            operation = operation,
            currencyFormatter = currencyFormatter,
            dateFormatFactory = dateFormatFactory
        ),
        operation = operation
    )
}
