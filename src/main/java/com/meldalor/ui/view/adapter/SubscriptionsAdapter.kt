/*
 * Backs a RecyclerView list of subscription items, each a tournament header, a live event or an
 * upcoming event. Each item's subtype picks a view type, that type picks a holder class, and
 * binding casts the item to the type that holder expects, so the three steps must stay in step.
 * Live-event holders subscribe to one shared rxClock while their view is attached and refresh
 * their timer and progress bar from it. Subscriptions go into rx.disposables and are removed again
 * on detach. Outside code reads click events through events, which is backed by eventsRelay.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import android.graphics.PorterDuff
import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.SubscriptionItemVO
import com.meldalor.data.vo.TimerVO
import com.meldalor.utils.DisciplineUtils
import com.meldalor.utils.RxClock
import com.meldalor.android.extension.ui.gone
import com.meldalor.utils.hasParent
import com.meldalor.android.extension.ui.invisible
import com.meldalor.utils.probe
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import org.jetbrains.anko.backgroundColor
import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class SubscriptionsAdapter(private val context: Context,
						   private val dateFormatFactory: DateFormatFactory,
						   private val clock: IClock,
						   private val rx: RxEnvironment) :
	BaseAdapter<SubscriptionItemVO, RecyclerView.ViewHolder>() {

	/**
	 * One RxClock for the whole adapter, built from the injected clock; every attached
	 * EventViewHolder subscribes to this same instance.
	 */
	private val rxClock = RxClock(clock, 200L)

	/**
	 * Internal so code in the module can push events; outside callers only see the read-only
	 * events stream.
	 */
	internal val eventsRelay: PublishRelay<Event> = PublishRelay.create<Event>()
	val events: Observable<Event>
		get() = eventsRelay

	/**
	 * Both variants carry the BaseEventVO they were built for, and the sealed hierarchy is
	 * Serializable so an Event value can be stored or passed as one.
	 */
	sealed class Event : Serializable {

		data class Click(val favoriteItemVO: SubscriptionItemVO.BaseEventVO) : Event()

		data class SubscriptionClick(val favoriteItemVO: SubscriptionItemVO.BaseEventVO) : Event()
	}

	/**
	 * The BaseEventVO branch completes the when for the abstract parent, which is never meant to
	 * appear as a list item; if it does, the call throws.
	 */
	override fun getItemViewType(position: Int): Int = when(items[position]) {
		is SubscriptionItemVO.HeaderVO -> TYPE_HEADER
		is SubscriptionItemVO.LiveEventVO -> TYPE_EVENT
		is SubscriptionItemVO.UpcomingEventVO -> TYPE_UPCOMING_EVENT
		is SubscriptionItemVO.BaseEventVO -> throw IllegalStateException("Abstract base class can not be instantiated")
	}

	/**
	 * Only holders derived from BaseViewHolder get the attach and detach hooks; any other holder
	 * is ignored by the safe cast.
	 */
	override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
		(holder as? BaseViewHolder<*>)?.onAttach()
	}

	override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
		(holder as? BaseViewHolder<*>)?.onDetach()
	}

	/**
	 * Each view type from getItemViewType maps to one holder class and layout; an unknown type
	 * throws.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
		TYPE_HEADER -> HeaderViewHolder(parent, R.layout.vh_favorite_header)
		TYPE_EVENT -> EventViewHolder(parent, R.layout.vh_favorite_event)
		TYPE_UPCOMING_EVENT -> UpcomingEventViewHolder(parent, R.layout.vh_favorite_event_upcoming)
		else -> throw IllegalStateException("Unsupported view type: $viewType")
	}

	/**
	 * The casts depend on onCreateViewHolder having made the holder that matches this position's
	 * item type; a mismatch throws ClassCastException.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val item = items[position]
		when(holder) {
			is HeaderViewHolder -> holder.bind(item as SubscriptionItemVO.HeaderVO)
			is EventViewHolder -> holder.bind(item as SubscriptionItemVO.LiveEventVO)
			is UpcomingEventViewHolder -> holder.bind(item as SubscriptionItemVO.UpcomingEventVO)
			else -> throw IllegalStateException("Unsupported view holder: ${holder::class.java.canonicalName}")
		}
	}

	/**
	 * Inner, so it inflates with the adapter's context. It inflates without attaching to parent
	 * because RecyclerView adds the view itself.
	 */
	abstract inner class BaseViewHolder<in I : SubscriptionItemVO>(
		parent: ViewGroup,
		@LayoutRes layoutResId: Int) :
		RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {

		internal abstract fun bind(item: I)

		internal open fun onAttach() = Unit

		internal open fun onDetach() = Unit
	}

	inner class HeaderViewHolder(
		parent: ViewGroup,
		@LayoutRes layoutResId: Int) :
		BaseViewHolder<SubscriptionItemVO.HeaderVO>(parent, layoutResId) {

		private val container = itemView.findViewById<LinearLayout>(R.id.vh_favorite_header_container)
		private val title = itemView.findViewById<TextView>(R.id.vh_favorite_header_title)

		override fun bind(item: SubscriptionItemVO.HeaderVO) {
			// DisciplineUtils.mainColorsResId gives a color resource for the league, which is
			// resolved and painted as the header's background.
			container.backgroundColor = ContextCompat.getColor(context, DisciplineUtils.mainColorsResId(item.leagueId))
			title.text = item.tournament
		}
	}

	abstract inner class BaseEventViewHolder<in I : SubscriptionItemVO.BaseEventVO>(
		parent: ViewGroup,
		@LayoutRes layoutResId: Int) :
		BaseViewHolder<I>(parent, layoutResId) {
		/**
		 * The adapter that the holder belongs to.
		 */
		val adapter: SubscriptionsAdapter
			get() = this@SubscriptionsAdapter


		/**
		 * Subclasses supply these views so the shared bind can tint the state area and set its
		 * icon.
		 */
		abstract val container: LinearLayout

		abstract val icon: ImageView

		/**
		 * This is a second bind overload beside the abstract bind(I), so subclasses reach it only
		 * by casting their item to BaseEventVO.
		 */
		open fun bind(item: SubscriptionItemVO.BaseEventVO) {
			// AddedToFavorites and SubscribedToResults share one color but differ in icon. Any
			// other type stops binding with an IllegalStateException.
			val (backgroundColorResId, iconResId) = when(item.type) {
				is SubscriptionTypeDTO.AddedToFavorites -> R.color.favorites_add_to_favorites to R.drawable.subscribe_favourite
				is SubscriptionTypeDTO.SubscribedToResults -> R.color.favorites_add_to_favorites to R.drawable.icon_subcribe_result
				is SubscriptionTypeDTO.SubscribedToEvents -> R.color.favorites_watch to R.drawable.subscribe_events
				else -> error("Item ${item.type::class.java} can not be displayed and should've been removed at this point")
			}
			// SRC_IN tints the existing background drawable with the type color and keeps its
			// shape. The drawable is mutated first so views that load the same resource keep their own state.
			container.background.mutate().setColorFilter(ContextCompat.getColor(context, backgroundColorResId), PorterDuff.Mode.SRC_IN)
			// Both the state container and the whole row get listeners built from this holder and
			// the item. A tap inside the container reaches the container's listener, not the
			// row's.
			container.setOnClickListener(SubscriptionsAdapterBaseEventViewHolderBindClosure(this, item))
			icon.setImageDrawable(ContextCompat.getDrawable(context, iconResId))
			itemView.setOnClickListener(SubscriptionsAdapterBaseEventViewHolderBindClosure2(this, item))
		}
	}

	inner class EventViewHolder(
		parent: ViewGroup,
		@LayoutRes layoutResId: Int) :
		BaseEventViewHolder<SubscriptionItemVO.LiveEventVO>(parent, layoutResId) {

		/**
		 * The !! makes a layout without this id fail as soon as the holder is constructed, not
		 * later during bind.
		 */
		override val container = itemView.findViewById<LinearLayout>(R.id.vh_favorite_event_state_container)!!

		override val icon = itemView.findViewById<ImageView>(R.id.vh_favorite_event_state_icons)!!

		private val teamOneTitle = itemView.findViewById<TextView>(R.id.vh_favorite_event_team_one_title)
		private val teamOneScore = itemView.findViewById<TextView>(R.id.vh_favorite_event_team_one_score)

		private val teamTwoTitle = itemView.findViewById<TextView>(R.id.vh_favorite_event_team_two_title)
		private val teamTwoScore = itemView.findViewById<TextView>(R.id.vh_favorite_event_team_two_score)

		private val extraTitle = itemView.findViewById<TextView>(R.id.vh_favorite_event_extra_container_title)
		private val extraLabel = itemView.findViewById<TextView>(R.id.vh_favorite_event_extra_container_label)
		private val extraContainer = itemView.findViewById<LinearLayout>(R.id.vh_favorite_event_extra_container)
		private val eventProgress = itemView.findViewById<ProgressBar>(R.id.vh_favorite_event_progress)

		private val timer = itemView.findViewById<TextView>(R.id.vh_favorite_event_timer)

		/**
		 * Holds the subscription made in onAttach so onDetach can find it and remove it.
		 */
		private var clockDisposable: Disposable? = null

		/**
		 * Stored on each bind because timerData reads its timer and total time. It must be set
		 * before timerData runs, which is why it is assigned before updateTimer below.
		 */
		internal var item: SubscriptionItemVO.LiveEventVO? = null

		override fun bind(item: SubscriptionItemVO.LiveEventVO) {
			super.bind(item as SubscriptionItemVO.BaseEventVO)
			this.item = item

			item.score1.probe(SubscriptionsAdapterEventViewHolderBindClosure1x1(teamOneScore), SubscriptionsAdapterEventViewHolderBindClosure1x2(teamOneScore))
			item.teamOneName.probe(SubscriptionsAdapterEventViewHolderBindClosure2x1(teamOneTitle), SubscriptionsAdapterEventViewHolderBindClosure2x2(teamOneTitle))

			item.score2.probe(SubscriptionsAdapterEventViewHolderBindClosure3x1(teamTwoScore), SubscriptionsAdapterEventViewHolderBindClosure3x2(teamTwoScore))
			item.teamTwoName.probe(SubscriptionsAdapterEventViewHolderBindClosure4x1(teamTwoTitle), SubscriptionsAdapterEventViewHolderBindClosure4x2(teamTwoTitle))

			updateTimer(item, timerData(item.timer, clock.currentTimeMillis))

			// The extra block shows a finished label only for deleted events, and shows the item
			// name only when the event has a parent.
			if (item.hasExtraData) {
				extraContainer.visible()

				extraLabel.let { label ->
					if (item.deleted) {
						label.visible()
						label.text = label.context.getString(R.string.subscriptions_item_event_finished)
					} else {
						label.gone()
					}
				}

				extraTitle.let { title ->
					if (item.event.hasParent()) {
						title.text = item.name
						title.visible()
					} else {
						title.gone()
					}
				}
			} else {
				extraContainer.gone()
			}
		}

		/**
		 * The text comes from the stored item's timer, and the fraction comes from the timerVO
		 * argument. A null timer gives "" and 0. For example, a fraction of 0.427f becomes 42
		 * after multiplying by 100 and truncating.
		 */
		internal fun timerData(timerVO: TimerVO?, currentTimeMillis: Long) = let {
			val timerString = item?.timer?.formattedCurrentTimer(currentTimeMillis) ?: ""
			val progress = timerVO?.progress(timerVO.currentTimerMillis(currentTimeMillis), item?.totalTimeMillis)
				?: 0f
			TimerData(timerString, (progress * 100).toInt())
		}

		/**
		 * The timer text hides for deleted items or empty text, but the progress bar is updated in
		 * every case.
		 */
		internal fun updateTimer(item: SubscriptionItemVO.LiveEventVO, timerData: TimerData) = with (timerData) {
			if (!item.deleted && timerString.isNotEmpty()) {
				timer.text = timerString
				timer.visible()
			} else {
				timer.gone()
			}
			eventProgress.progress = timerProgress
		}

		/**
		 * The mapping work runs on the computation scheduler and the result is applied on the UI
		 * scheduler. The disposable is kept both in the shared rx.disposables and in
		 * clockDisposable.
		 */
		override fun onAttach() {
			rx.disposables.add(
				rxClock
					.observeOn(rx.computationScheduler)
					.map(SubscriptionsAdapterEventViewHolderOnAttachClosure(this))
					.observeOn(rx.uiScheduler)
					.subscribe(SubscriptionsAdapterEventViewHolderOnAttachClosure2(this))
					.also { clockDisposable = it }
			)
		}

		/**
		 * Removes only this holder's clock subscription from the shared container; if onAttach
		 * never ran, nothing is removed.
		 */
		override fun onDetach() {
			clockDisposable?.let { rx.disposables.remove(it) }
		}
	}

	inner class UpcomingEventViewHolder(
		parent: ViewGroup,
		@LayoutRes layoutResId: Int) :
		BaseEventViewHolder<SubscriptionItemVO.UpcomingEventVO>(parent, layoutResId) {

		/**
		 * Same early failure rule as in EventViewHolder for a missing state container or icon.
		 */
		override val container = itemView.findViewById<LinearLayout>(R.id.vh_favorite_event_upcoming_state_container)!!

		override val icon = itemView.findViewById<ImageView>(R.id.vh_favorite_event_upcoming_state_icons)!!

		private val name = itemView.findViewById<TextView>(R.id.vh_favorite_event_upcoming_name)
		private val subEventName = itemView.findViewById<TextView>(R.id.vh_favorite_event_subevent_name)
		private val time = itemView.findViewById<TextView>(R.id.vh_favorite_event_upcoming_time)
		val deletedLabel = itemView.findViewById<TextView>(R.id.vh_favorite_event_upcoming_deleted_label)

		override fun bind(item: SubscriptionItemVO.UpcomingEventVO) {
			super.bind(item as SubscriptionItemVO.BaseEventVO)

			// Start time comes in seconds
			val startTimeMillis = item.startTime?.let { it * 1000L }
			// invisible, not gone, so the row keeps its layout space even when no start time is
			// known. For example, 90 seconds becomes 90_000 ms before formatting.
			if (startTimeMillis == null) {
				time.invisible()
			} else {
				time.text = dateFormatFactory.getDateTimeWithoutYear().format(startTimeMillis)
				time.visible()
			}

			// With both team names the general_vs string is used; otherwise only teamOneName or an
			// empty string is shown, so a lone teamTwoName is not displayed.
			name.text = if (item.teamOneName != null && item.teamTwoName != null) {
					context.getString(R.string.general_vs, item.teamOneName, item.teamTwoName)
				} else {
					item.teamOneName ?: ""
				}
			subEventName.let { title ->
				if (item.event.hasParent()) {
					title.text = item.name
					title.visible()
				} else {
					title.gone()
				}
			}

			deletedLabel.let { deletedLabel ->
				if (item.deleted) {
					deletedLabel.visible()
				} else {
					deletedLabel.gone()
				}
			}
		}
	}

	/**
	 * timerProgress is a percentage from 0 to 100, as produced by timerData.
	 */
	data class TimerData(val timerString: String, @IntRange(from = 0L, to = 100L) val timerProgress: Int)

	/**
	 * The view type ids must be distinct, because getItemViewType and onCreateViewHolder both
	 * switch on them.
	 */
	companion object {

		const val TYPE_HEADER = 0

		const val TYPE_EVENT = 1

		const val TYPE_UPCOMING_EVENT = 2
	}
}
