/*
 * Builds the bet type filter list and reports the chosen filter back. A BehaviorRelay seeded from
 * the saved payload's filter is combined with the bet types from getBetTypesUC, and each new pair
 * goes through mapFilters into items. selectFilter records the previous selection so that
 * mapFilters can give that row a fresh id. saveResult emits the current selection through
 * setResultEvent.
 */
package com.solrerix.bets.impl.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.bets.api.domain.data.BetType
import com.solrerix.bets.api.domain.uc.IGetBetTypesUC
import com.solrerix.bets.impl.R
import com.solrerix.bets.impl.ui.data.BetTypeFilterVO
import com.solrerix.bets.impl.ui.data.BettingHistoryFilterPayload
import com.solrerix.bets.impl.ui.mapper.BetHistoryToVOMapper
import com.solrerix.bets.impl.ui.widget.filter.BetTypeFilterHeaderVO
import com.solrerix.bets.impl.ui.widget.filter.BetTypeFilterSingleVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.uikit.widgets.divider.DividerVO
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.rxkotlin.Observables
import java.util.UUID
import javax.inject.Inject

internal class BettingHistoryFilterViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle,
	scopesProvider: IScopesProvider,
	schedulerProvider: ISchedulerProvider,
	private val getBetTypesUC: IGetBetTypesUC,
	private val mapper: BetHistoryToVOMapper
) : BaseViewModel(scopesProvider, schedulerProvider), IBettingHistoryFilterViewModel {

	private var prevSelectedFilter: BetTypeFilterVO? = null

	/**
	 * Must be declared before rxSelectedFilter and the init block, since both read it during
	 * construction; a missing "payload" entry makes construction throw.
	 */
	private val payload: BettingHistoryFilterPayload = savedStateHandle.get("payload")
		?: throw UninitializedPropertyAccessException("${BettingHistoryFilterPayload::class.java.canonicalName} missing")

	private val rxSelectedFilter: BehaviorRelay<BetTypeFilterVO> =
		BehaviorRelay.createDefault(payload.selectedFilter)

	override val items: MutableLiveData<List<IViewObject>> = MutableLiveData()
	override val setResultEvent: SingleLiveEvent<BetTypeFilterVO> = SingleLiveEvent()

	init {
		// combineLatest waits only for a first bet type list, because the relay already holds a
		// value; distinctUntilChanged drops a pair equal to the previous one.
		Observables
			.combineLatest(
				getBetTypesUC().map { mapper.mapBetTypeFilters(it, isPicker = payload.isPicker) },
				rxSelectedFilter
			)
			.distinctUntilChanged()
			.map { mapFilters(it.first, it.second) }
			.subscribeTo(items)
	}

	/**
	 * prevSelectedFilter is updated even when the same filter is tapped again, but then nothing is
	 * emitted, so the list is not rebuilt.
	 */
	override fun selectFilter(filter: BetTypeFilterVO) {
		prevSelectedFilter = rxSelectedFilter.value
		if (rxSelectedFilter.value != filter) {
			rxSelectedFilter.accept(filter)
		}
	}

	/**
	 * Sends the relay's current value, which is the payload's filter until selectFilter changes
	 * it.
	 */
	override fun saveResult() {
		setResultEvent.postValue(rxSelectedFilter.value)
	}

	/**
	 * With an empty list only the top spacer, the header and one divider are returned.
	 */
	private fun mapFilters(items: List<BetTypeFilterVO>, selectedFilter: BetTypeFilterVO): List<IViewObject> {
		val newItems = mutableListOf<IViewObject>()
		newItems.add(DividerVO.Horizontal(id = "space_divider_top", height = ISizeVO.Dip(8)))
		newItems.add(
			BetTypeFilterHeaderVO(
				title = IStringVO.Resource(R.string.bets_bet_type_filter_header_title)
			)
		)
		newItems.add(
			DividerVO.Horizontal(
				id = "divider_bet_type_top",
				height = ISizeVO.Dip(1),
				dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20)
			)
		)

		items.forEachIndexed { index, item ->
			// a fresh id for the previously selected item forces its row to be redrawn
			val id = if (item == prevSelectedFilter) {
				UUID.randomUUID().toString()
			} else {
				// Rows from equal filters get the same id here, since the id comes from hashCode.
				item.hashCode().toString()
			}
			newItems.add(
				BetTypeFilterSingleVO(
					id = id,
					title = item.filterName,
					isChecked = if (selectedFilter.betType != BetType.UNKNOWN) {
						// A known bet type is matched by type and subtype id only.
						selectedFilter.betType == item.betType && selectedFilter.betSubTypeId == item.betSubTypeId
					} else {
						// For UNKNOWN types the unknownBetTypeName must match too, so two UNKNOWN
						// rows with the same subtype id but different names are not both checked.
						selectedFilter.betType == item.betType && selectedFilter.unknownBetTypeName == item.unknownBetTypeName && selectedFilter.betSubTypeId == item.betSubTypeId
					},
					payload = item
				)
			)
			// Only the last row gets a full-width divider; the others get one inset by 16dp on a
			// content-coloured background.
			if (index == items.lastIndex) {
				newItems.add(
					DividerVO.Horizontal(
						id = "divider_bet_type_bottom_${index}_${item.hashCode()}",
						height = ISizeVO.Dip(1),
						dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20)
					)
				)
			} else {
				newItems.add(
					DividerVO.Horizontal(
						id = "divider_bet_type_bottom_${index}_${item.hashCode()}",
						height = ISizeVO.Dip(1),
						dividerColor = IColorVO.Attribute(R.attr.color_bg_grey_500_20),
						paddingStart = ISizeVO.Dip(16),
						backgroundColor = IColorVO.Attribute(R.attr.color_bg_content_100)
					)
				)
			}
		}

		return newItems
	}

}
