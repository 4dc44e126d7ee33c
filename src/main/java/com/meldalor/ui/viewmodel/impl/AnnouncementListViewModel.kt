/*
 * Builds the list for one announcement tab. The parent's events are filtered by the given
 * predicate, grouped into sport headers and items, and paired with a DiffUtil result against the
 * previous emission. The list is rebuilt whenever the parent signals a subscription change. Work
 * runs on the computation scheduler, and results arrive on the UI scheduler.
 */
package com.meldalor.ui.viewmodel.impl

import androidx.recyclerview.widget.DiffUtil
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.AnnouncementVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.data.wrapper.DiffWrapper
import com.meldalor.sdk.line.model.LineType
import com.meldalor.ui.viewmodel.contract.IAnnouncementListViewModel
import com.meldalor.ui.viewmodel.contract.IAnnouncementPagerViewModel
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class AnnouncementListViewModel(
	rx: RxEnvironment,
	parent: IAnnouncementPagerViewModel,
	private val filter: (LineEventVO) -> Boolean
) : BaseChildListViewModel<AnnouncementVO, Any, IAnnouncementPagerViewModel>(rx, parent),
	IAnnouncementListViewModel {

	/**
	 * Each access builds a new chain. The leading Loading and Unit let combineLatest emit at once,
	 * and each SubscriptionsChanged re-emits the latest resource so that wrapIntoVO re-reads
	 * subscription types.
	 */
	override val announcementEvents: Observable<Resource<DiffWrapper<AnnouncementVO>>> get() =
		Observable.combineLatest(
			parent.announcementEvents
				.observeOn(rx.computationScheduler)
				.startWith(Resource.Loading())
				.map {
					when (it) {
						is Resource.Success -> Resource.Success(it.data.filter(filter), it.source)
						is Resource.Loading -> Resource.Loading()
						is Resource.Error -> Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
						is Resource.Failure -> Resource.Failure(it.throwable)
					}
				},
			parent.events.filter { it is IAnnouncementPagerViewModel.VMEvent.SubscriptionsChanged }
				.map { Unit }
				.startWith(Unit),
			BiFunction { resource: Resource<List<LineEventVO>>, _: Unit -> resource }
		)
			.map {
				when (it) {
					is Resource.Success -> Resource.Success(it.data.wrapIntoVO(), it.source)
					is Resource.Loading -> Resource.Loading()
					is Resource.Error -> Resource.Error(it.errorCode, it.errorValue, it.errorMessage)
					is Resource.Failure -> Resource.Failure(it.throwable)
				}
			}
			.buffer(2, 1)
			.map {
				// buffer(2, 1) gives overlapping pairs, such as [Loading, Success] and then
				// [Success, Success], so the leading Loading lets the first real data come through
				// as a current value.
				val prev = it[0]
				val current = it[1]
				when (current) {
					is Resource.Success -> {
						val newItems = current.data
						// A diff exists only when the previous emission was a Success, so data
						// that follows Loading, Error or Failure carries a null diff.
						val diff = if (prev is Resource.Success) {
							DiffUtil.calculateDiff(DiffCallback(prev.data, newItems))
						} else {
							null
						}
						Resource.Success(DiffWrapper(ArrayList(newItems), diff), current.source)
					}
					is Resource.Loading -> Resource.Loading()
					is Resource.Error -> Resource.Error(current.errorCode, current.errorValue, current.errorMessage)
					is Resource.Failure -> Resource.Failure(current.throwable)
				}
			}
			.observeOn(rx.uiScheduler)

	/**
	 * Inserts a header before the first event and wherever the sportId or sportKind changes. For
	 * example, sports A, A, B give Header A, Item, Item, Header B, Item. Each event's lineType is
	 * also set to UPCOMING in place.
	 */
	private fun List<LineEventVO>.wrapIntoVO(): List<AnnouncementVO> {
		val announcementVOList = mutableListOf<AnnouncementVO>()
		forEachIndexed { index, eventVO ->
			eventVO.event.lineType = LineType.UPCOMING
			if (index == 0) {
				announcementVOList.add(
					AnnouncementVO.Header(
						eventVO.event.sportId,
						eventVO.event.sportKind,
						eventVO.event.sportName
					)
				)
			}
			announcementVOList.add(AnnouncementVO.Item(eventVO, parent.getSubscriptionType(eventVO)))
			if (index < lastIndex) {
				val nextEvent = this[index + 1]
				val isSameSport = eventVO.event.sportId == nextEvent.event.sportId && eventVO.event.sportKind == nextEvent.event.sportKind
				if (!isSameSport) {
					announcementVOList.add(
						AnnouncementVO.Header(
							nextEvent.event.sportId,
							nextEvent.event.sportKind,
							nextEvent.event.sportName
						)
					)
				}
			}
		}
		return announcementVOList
	}

	/**
	 * Items match by event id and headers match by header id, while an item never matches a
	 * header.
	 */
	override fun areItemsTheSame(oldItem: AnnouncementVO, newItem: AnnouncementVO): Boolean {
		return if (oldItem is AnnouncementVO.Item && newItem is AnnouncementVO.Item) {
			oldItem.eventVO.id == newItem.eventVO.id
		} else {
			oldItem is AnnouncementVO.Header && newItem is AnnouncementVO.Header && oldItem.id == newItem.id
		}
	}

	/**
	 * Always false, so DiffUtil treats every matched row as changed and rebinds it on each
	 * emission.
	 */
	override fun areContentsTheSame(oldItem: AnnouncementVO, newItem: AnnouncementVO) = false

	override fun getChangePayload(oldItem: AnnouncementVO, newItem: AnnouncementVO): Nothing? {
		return null
	}
}
