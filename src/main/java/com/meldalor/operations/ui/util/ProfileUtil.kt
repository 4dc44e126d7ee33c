/*
 * Builds the view data for a profile history screen. It fills filter chip groups from available
 * and selected filter info, and turns an operation into a list row followed by a spacer. It also
 * wraps result lists with an empty state or a trailing progress bar and maps filter payload enums
 * to filter item objects. Finally, it combines selected filter items into predicates over
 * Operation; the items returned by the payload mappers are the same types whose isSatisfied checks
 * those predicate builders combine.
 */
package com.meldalor.operations.ui.util

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.holder.ProgressBarVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.ui.widget.FilterGroupWidget
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.operations.domain.ProfileType
import com.meldalor.operations.domain.filter.OperationFilterPayload
import com.meldalor.operations.domain.filter.PrimaryBetFilterPayload
import com.meldalor.operations.domain.filter.SecondaryBetFilterPayload
import com.meldalor.operations.ui.holder.ProfileItemVO
import com.meldalor.operations.ui.vo.filter.OperationFilterItemVO
import com.meldalor.operations.ui.vo.filter.ProfileBetPrimaryFiltersInfo
import com.meldalor.operations.ui.vo.filter.ProfileBetSecondaryFiltersInfo
import com.meldalor.operations.ui.vo.filter.ProfileBetsPrimaryFilterItemVO
import com.meldalor.operations.ui.vo.filter.ProfileBetsSecondaryFilterItemVO
import com.meldalor.operations.ui.vo.filter.ProfileOperationsFiltersInfo
import com.meldalor.sdk.history.model.Operation

/**
 * Holds no state, so each function's result depends only on its arguments and the calls may be
 * made in any order.
 */
object ProfileUtil {

    fun updatePrimaryFiltersInfo(
        widget: FilterGroupWidget<PrimaryBetFilterPayload>,
        filtersInfo: ProfileBetPrimaryFiltersInfo,
        layoutRes: Int = R.layout.v_filter_chip_white
    ) {
        // Every available filter is turned into a chip using the widget's own context and the
        // given layout. The selection is handed over as payload values rather than item objects,
        // so a selected filter is marked by its payload.
        widget.assignFilterItems(
            items = filtersInfo.availableFilters.map {
                it.createFilterItem(widget.context, layoutRes)
            },
            selectedItems = filtersInfo.selectedFilters.map { it.payload }
        )
    }

    fun updateSecondaryFiltersInfo(
        widget: FilterGroupWidget<SecondaryBetFilterPayload>,
        filtersInfo: ProfileBetSecondaryFiltersInfo,
        layoutRes: Int = R.layout.v_filter_chip_white
    ) {
        // Follows the same pattern as the primary group, but for secondary bet payloads.
        widget.assignFilterItems(
            items = filtersInfo.availableFilters.map {
                it.createFilterItem(widget.context, layoutRes)
            },
            selectedItems = filtersInfo.selectedFilters.map { it.payload }
        )
    }

    fun updateOperationsFiltersInfo(
        widget: FilterGroupWidget<OperationFilterPayload>,
        filtersInfo: ProfileOperationsFiltersInfo,
        layoutRes: Int = R.layout.v_filter_chip_white
    ) {
        // Follows the same pattern for operation filter payloads.
        widget.assignFilterItems(
            items = filtersInfo.availableFilters.map {
                it.createFilterItem(widget.context, layoutRes)
            },
            selectedItems = filtersInfo.selectedFilters.map { it.payload }
        )
    }

    fun createProfileVOFromOperation(
        operation: Operation,
        profileType: ProfileType,
        currencyFormatter: CurrencyFormatter,
        dateFormatFactory: DateFormatFactory
    ): List<IViewObject> {
        // Always returns exactly two entries: the operation row, then a spacer whose key is built
        // from the marker. For example, marker 42 gives "space_42", so spacer keys are distinct
        // only when markers are distinct.
        return listOf(
            ProfileItemVO.BaseOperationVO.fromOperation(
                operation = operation,
                profileType = profileType,
                currencyFormatter = currencyFormatter,
                dateFormatFactory = dateFormatFactory
            ),
            DividerVO.getDivider("space_${operation.marker}")
        )
    }


    fun buildResultVOList(
        items: List<IViewObject>,
        icCompleted: Boolean
    ): List<IViewObject> {
        // An empty list returns the 32 dip spacer and the empty-state block whatever icCompleted
        // says, so no progress bar is shown while nothing has been loaded.
        if (items.isEmpty()) {
            return listOf(
                DividerVO.getDivider("space_EmptyFilteredResultsVO", SizeVO.Dip(32)),
                ProblemStateVO(
                    image = ImageVO.Attribute(R.attr.empty_state_boxing),
                    description = StringVO.Resource(R.string.history_empty),
                    retryButtonEnabled = false
                )
            )
        }

        // A progress bar is appended only while icCompleted is false. For example, 3 items with
        // icCompleted false give 4 entries ending in ProgressBarVO, and with true the same 3 items
        // come back unchanged.
        return if (!icCompleted) {
            items + ProgressBarVO
        } else {
            items
        }
    }

    fun createPrimaryBetFilterFromPayload(
        filterPayload: PrimaryBetFilterPayload
    ): ProfileBetsPrimaryFilterItemVO {
        // The when has no else branch, so adding a value to the payload enum stops compilation
        // until it is mapped here. Each call creates a new item instance.
        return when (filterPayload) {
            PrimaryBetFilterPayload.LINE -> ProfileBetsPrimaryFilterItemVO.Line()
            PrimaryBetFilterPayload.SUPEREXPRESS -> ProfileBetsPrimaryFilterItemVO.Superexpress()
        }
    }

    fun createSecondaryBetFilterFromPayload(
        filterPayload: SecondaryBetFilterPayload
    ): ProfileBetsSecondaryFilterItemVO {
        // Maps each of the six secondary payloads to its own item, and each call again creates a
        // new instance.
        return when (filterPayload) {
            SecondaryBetFilterPayload.BET_UNCALCULATED -> ProfileBetsSecondaryFilterItemVO.BetUncalculated()
            SecondaryBetFilterPayload.BET_WON -> ProfileBetsSecondaryFilterItemVO.BetWon()
            SecondaryBetFilterPayload.BET_LOST -> ProfileBetsSecondaryFilterItemVO.BetLost()
            SecondaryBetFilterPayload.BET_SOLD -> ProfileBetsSecondaryFilterItemVO.BetSold()
            SecondaryBetFilterPayload.BET_CANCELLED -> ProfileBetsSecondaryFilterItemVO.BetCancelled()
            SecondaryBetFilterPayload.BET_RETURNED -> ProfileBetsSecondaryFilterItemVO.BetReturned()
        }
    }

    fun createOperationsFilterFromPayload(
        filterPayload: OperationFilterPayload
    ): OperationFilterItemVO {
        // Maps each of the eight operation payloads to its own item and is exhaustive in the same
        // way.
        return when (filterPayload) {
            OperationFilterPayload.BET_PLACED -> OperationFilterItemVO.BetPlaced()
            OperationFilterPayload.BET_CALCULATED -> OperationFilterItemVO.BetCalculated()
            OperationFilterPayload.BET_WON -> OperationFilterItemVO.BetWon()
            OperationFilterPayload.BET_LOST -> OperationFilterItemVO.BetLost()
            OperationFilterPayload.BET_SOLD -> OperationFilterItemVO.BetSold()
            OperationFilterPayload.SUPEREXPRESS_BET_PLACED -> OperationFilterItemVO.SuperexpressBetPlaced()
            OperationFilterPayload.DEPOSIT -> OperationFilterItemVO.Deposit()
            OperationFilterPayload.WITHDRAWAL -> OperationFilterItemVO.Withdrawal()
        }
    }

    // An empty filter group accepts every operation; otherwise any selected filter in the group must match.
    fun createBetsCompositeFilter(
        primarySelectedFilters: List<ProfileBetsPrimaryFilterItemVO>,
        secondarySelectedFilters: List<ProfileBetsSecondaryFilterItemVO>
    ): (Operation) -> Boolean {
        // Within each group the selected filters are OR-ed, and the two groups are AND-ed. For
        // example, with Line selected and no secondary filters, an operation passes only when
        // Line's check accepts it.
        return { operation ->
            val primaryMeets = primarySelectedFilters.isEmpty() ||
                    primarySelectedFilters.any { it.isSatisfied.invoke(operation) }

            val secondaryMeets = secondarySelectedFilters.isEmpty() ||
                    secondarySelectedFilters.any { it.isSatisfied.invoke(operation) }

            primaryMeets && secondaryMeets
        }
    }


    fun createOperationsCompositeFilter(
        selectedFilters: List<OperationFilterItemVO>
    ): (Operation) -> Boolean {
        // A single group behaves the same way: no selection accepts everything, and otherwise one
        // satisfied filter is enough.
        return { operation ->
            selectedFilters.isEmpty() ||
                    selectedFilters.any { it.isSatisfied.invoke(operation) }
        }
    }
}
