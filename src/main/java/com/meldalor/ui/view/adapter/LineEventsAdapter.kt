/*
 * Shows a flat list of line elements as tournament headers, top-level events and child events,
 * each event row holding its own horizontal list of quotes. getItemViewType picks a row kind from
 * the element class and the event's parentId, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder casts the element and passes it to that holder. Row, expand-icon and quote
 * clicks become UIEvent values in eventsRelay, which callers read through events. Holders open
 * their quote-adapter and clock subscriptions in attach and dispose them in detach, so the two
 * calls must stay paired.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.core.ui.view.adapter.decor.VerticalSpacingItemDecoration
import com.meldalor.utils.DisciplineUtils
import com.meldalor.utils.RxClock
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.invisible
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.utils.relativeSize
import com.meldalor.utils.setTextOrMakeGone
import com.meldalor.utils.typeface
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.io.Serializable

import org.jetbrains.anko.imageResource

class LineEventsAdapter(
    private val context: Context,
    lineType: LineType,
    private val clock: IClock,
    private val rx: RxEnvironment
) : LineBaseAdapter<LineEventVO, LineEventsAdapter.BaseHolder>(
    lineType = lineType
) {

    companion object {
        /**
         * The expand arrow points one way when collapsed and is turned half a circle when the
         * event is expanded.
         */
        private const val ICON_ROTATION_DEGREES_COLLAPSED = 0f
        private const val ICON_ROTATION_DEGREES_EXPANDED = 180f

        /**
         * View-type number for child events; 0 and 1 are used as literals for top-level events and
         * headers.
         */
        const val TYPE_SUBITEM = 2
    }

    init {
        // Stable ids need getItemId to give each element the same id across updates; it takes them
        // from the event id or the header id.
        setHasStableIds(true)
    }

    /**
     * A PublishRelay never terminates and delivers only to current subscribers, so an event pushed
     * while nobody observes is lost; it is internal so the holders' click handlers can push into
     * it.
     */
    internal val eventsRelay = PublishRelay.create<UIEvent>()
    /**
     * Exposed as a plain Observable so outside code can subscribe but not emit.
     */
    val events: Observable<UIEvent>
        get() = eventsRelay
    /**
     * One clock with a 200 ms interval, created once here; each attached LIVE ItemViewHolder
     * subscribes to it separately.
     */
    private val rxClock = RxClock(clock = clock, intervalMillis = 200L)

    /**
     * Serializable, so a UIEvent value can be stored in a Bundle or Intent extra.
     */
    sealed class UIEvent: Serializable {
        class EventClicked(val event: LineEventVO, val subEvent: LineEventVO?): UIEvent()
        class EventToggled(val event: LineEventVO): UIEvent()
        class QuoteClicked(val event: LineEventVO, val quote: Quote): UIEvent()
    }

    override fun getItemId(position: Int): Long {
        // An Item must wrap a LineEventVO, otherwise the cast throws; any element that is neither
        // Item nor Header throws IllegalArgumentException.
        return when (val item = items[position]) {
            is LineElementVO.Item -> (item.item as LineEventVO).id.toLong()
            is LineElementVO.Header -> item.id.toLong()
            else -> throw IllegalArgumentException("${javaClass.canonicalName} does not support view type for ${item.javaClass.canonicalName}")
        }
    }

    // 0 = top-level event, 1 = tournament header, TYPE_SUBITEM = child event
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is LineElementVO.Item -> {
                val event = item.item as LineEventVO
                // Example: an event with parentId 0 is a top-level row (type 0), while one with
                // parentId 57 is a child row (TYPE_SUBITEM).
                if (event.parentId == 0) 0 else TYPE_SUBITEM
            }
            is LineElementVO.Header -> 1
            else -> throw IllegalArgumentException("${javaClass.canonicalName} does not support view type for ${item.javaClass.canonicalName}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        // These numbers must stay in step with getItemViewType, or an unmatched type throws here.
        return when (viewType) {
            0 -> ItemViewHolder(parent)
            1 -> HeaderViewHolder(parent)
            TYPE_SUBITEM -> SubitemViewHolder(parent)
            else -> throw IllegalArgumentException("${javaClass.canonicalName} does not support view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        // The unchecked casts hold only because onCreateViewHolder created each holder from the
        // view type of the element at the same position.
        when (holder) {
            is ItemViewHolder -> {
                @Suppress("UNCHECKED_CAST")
                holder.bind(items[position] as LineElementVO.Item<LineEventVO>)
            }
            is SubitemViewHolder -> {
                @Suppress("UNCHECKED_CAST")
                holder.bind(items[position] as LineElementVO.Item<LineEventVO>)
            }
            is HeaderViewHolder -> {
                @Suppress("UNCHECKED_CAST")
                holder.bind(items[position] as LineElementVO.Header<LineEventVO>)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: BaseHolder) {
        // Holders start their subscriptions only while on screen, which keeps off-screen rows from
        // reacting to clock ticks or quote clicks.
        holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: BaseHolder) {
        holder.detach()
    }

    inner class HeaderViewHolder(
        parent: ViewGroup
    ) : BaseHolder(
        LayoutInflater.from(context).inflate(
            R.layout.vh_event_header,
            parent,
            false
        )
    ) {
        private val tournamentNameTv = itemView.findViewById<TextView>(R.id.vh_header_event_tournament_name)

        fun bind(item: LineElementVO.Header<LineEventVO>) {
            // The header background takes the main colour of the element's discipline.
            itemView.setBackgroundResource(DisciplineUtils.mainColorsResId(item.disciplineId))
            tournamentNameTv.text = item.title
        }
    }

    inner class ItemViewHolder(
        parent: ViewGroup
    ) : QuotesItemViewHolder(
        LayoutInflater.from(context).inflate(
            R.layout.vh_event_item,
            parent,
            false
        )
    ) {
        /**
         * Wraps score, timer, comment, start time and stream icons; bind hides it entirely when
         * all of them are empty or hidden.
         */
        private val eventInfoContainer = itemView.findViewById<View>(R.id.vh_event_item_info_container)
        private val eventScoreTv = itemView.findViewById<TextView>(R.id.vh_item_event_score)
        private val eventTimeTv = itemView.findViewById<TextView>(R.id.vh_item_event_time)
        private val eventCommentTv = itemView.findViewById<TextView>(R.id.vh_item_event_comment)
        private val streamContainer= itemView.findViewById<View>(R.id.vh_item_event_streams_container)
        private val blockIv = itemView.findViewById<ImageView>(R.id.vh_item_event_stream_block_iv)
        private val videoIv = itemView.findViewById<ImageView>(R.id.vh_item_event_stream_video_iv)
        private val audioIv = itemView.findViewById<ImageView>(R.id.vh_item_event_stream_audio_iv)
        private val mcIv = itemView.findViewById<ImageView>(R.id.vh_item_event_stream_mc_iv)
        override val subscriptionTypeIv = itemView.findViewById<ImageView>(R.id.vh_item_event_subscription_iv)
        private val startTimeTv = itemView.findViewById<TextView>(R.id.vh_event_item_start_time_tv)
        private val eventNameTv = itemView.findViewById<TextView>(R.id.vh_item_event_name)
        private val expandIv = itemView.findViewById<ImageView>(R.id.vh_item_event_expand)
        private val quotesRcv = itemView.findViewById<RecyclerView>(R.id.vh_item_event_quotes)
        override val quotesAdapter = LineEventQuotesAdapter(context)
        /**
         * Subscription to rxClock, set only for LIVE lines in attach and disposed in detach.
         */
        private var clockDisposable: Disposable? = null

        init {
            quotesRcv.apply {
                // Quotes scroll horizontally inside each event row.
                layoutManager = LineEventsAdapterItemViewHolderClosure1x1(this, context)
                    .also { it.orientation = LinearLayoutManager.HORIZONTAL }
                // No item animator, so quote changes redraw in place without change animations.
                itemAnimator = null

                // Space between quote cells comes from the quotes_nested_list_spacing dimension.
                val itemDecoration = context.resources.getDimensionPixelSize(
                    R.dimen.quotes_nested_list_spacing
                ).let { spacing ->
                    VerticalSpacingItemDecoration(
                        spacing = spacing
                    )
                }
                addItemDecoration(itemDecoration)
                adapter = quotesAdapter
            }
        }

        override fun bind(item: LineElementVO.Item<LineEventVO>) {
            // super.bind stores eventVO first; every later line that reads eventVO depends on
            // that.
            super.bind(item)
            eventNameTv.text = item.item.name
            eventScoreTv.setTextOrMakeGone(item.item.getFormattedScore())
            eventCommentTv.text = item.item.comment

            // The start time is filled in only for the UPCOMING line type.
            if (lineType == LineType.UPCOMING) {
                startTimeTv.visible()
                startTimeTv.text = item.item.startTime
            }

            // Draws the timer once from the current time so the row shows a value before the first
            // clock tick arrives.
            updateTimer(eventVO, timerString(clock.currentTimeMillis))

            // Quote groups are passed in the iteration order of orderedSubcategories.
            quotesAdapter.update(item.item.orderedSubcategories.values.toList())

            // Only parent events get the expand arrow; its rotation reflects the current
            // isExpanded state.
            if (eventVO.isParent) {
                expandIv.visible()
                expandIv.rotation = if (eventVO.isExpanded) ICON_ROTATION_DEGREES_EXPANDED else ICON_ROTATION_DEGREES_COLLAPSED

                expandIv.setOnClickListener(LineEventsAdapterItemViewHolderBindClosure(this))
            } else {
                // invisible rather than gone, so the arrow's space is kept and rows stay aligned
                // whether or not they can expand.
                expandIv.invisible()
            }

            itemView.setOnClickListener(LineEventsAdapterItemViewHolderBindClosure2(this, item))

            // Blocked events show the lock icon and dim the name and stream icons to half opacity.
            val unlocked = !eventVO.isBlocked
            if (unlocked) {
                blockIv.gone()
                eventNameTv.alpha = 1f
                streamContainer.alpha = 1f
            } else {
                blockIv.visible()
                eventNameTv.alpha = 0.5f
                streamContainer.alpha = 0.5f
            }

            val translationInfo = eventVO.translationInfo
            // One video icon covers both stream and web broadcasts.
            if (translationInfo.isStream || translationInfo.isWeb) {
                videoIv.visible()
            } else {
                videoIv.gone()
            }

            if (translationInfo.isRadio) {
                audioIv.visible()
            } else {
                audioIv.gone()
            }

            if (translationInfo.isMatchCenter) {
                mcIv.visible()
            } else {
                mcIv.gone()
            }

            // Must run after every view above is set so it sees this bind's values. Example:
            // score, timer, comment and start time all empty and all five icons hidden gives true
            // and hides the container; a non-empty score alone gives false.
            val blank = with (eventScoreTv.text.isEmpty()) {
                this && eventTimeTv.text.isEmpty()
            }.let {
                it && eventCommentTv.text.isEmpty()
            }.let {
                it && startTimeTv.text.isEmpty()
            }.let {
                it && !blockIv.isVisible && !videoIv.isVisible && !audioIv.isVisible && !mcIv.isVisible
            }
            if (blank)
                eventInfoContainer.gone()
            else
                eventInfoContainer.visible()
        }

        override fun attach() {
            super.attach()
            // Only LIVE lines tick; each tick is mapped to a timer string on the computation
            // scheduler and applied to the views on the UI scheduler.
            if (lineType == LineType.LIVE)
                clockDisposable = rxClock
                    .observeOn(rx.computationScheduler)
                    .map(LineEventsAdapterItemViewHolderAttachClosure(this))
                    .observeOn(rx.uiScheduler)
                    .subscribe(LineEventsAdapterItemViewHolderAttachClosure2(this))
        }

        override fun detach() {
            super.detach()
            // Stops timer updates once the row leaves the window; attach creates a new
            // subscription when it returns.
            clockDisposable?.dispose()
        }

        /**
         * A stale event that has a timer shows "-:-"; an event with no timer gives an empty
         * string; otherwise the timer is formatted against the given time.
         */
        internal fun timerString(currentTimerMillis: Long) =
            if (eventVO.isStale && eventVO.timerVO != null)
                "-:-"
            else
                eventVO.timerVO?.formattedCurrentTimer(currentTimerMillis) ?: ""

        /**
         * A null or empty string clears and hides the timer view; any other value is shown.
         */
        internal fun updateTimer(eventVO: LineEventVO, timerString: String?) =
            if (timerString.isNullOrEmpty()) {
                eventTimeTv.text = ""
                eventTimeTv.gone()
            } else {
                eventTimeTv.text = timerString
                eventTimeTv.visible()
            }
    }

    inner class SubitemViewHolder(
        parent: ViewGroup
    ) : QuotesItemViewHolder(
        LayoutInflater.from(context).inflate(
            R.layout.vh_subevent_item,
            parent,
            false
        )
    ) {
        private val quotesRcv = itemView.findViewById<RecyclerView>(R.id.vh_item_subevent_quotes)
        private val blockIv = itemView.findViewById<ImageView>(R.id.vh_item_subevent_stream_block_iv)
        override val subscriptionTypeIv = itemView.findViewById<ImageView>(R.id.vh_item_subevent_subscription_iv)
        override val quotesAdapter = LineEventQuotesAdapter(context)

        init {
            quotesRcv.apply {
                layoutManager = LineEventsAdapterSubitemViewHolderClosure1x1(this, context)
                    .also { it.orientation = LinearLayoutManager.HORIZONTAL }
                itemAnimator = null

                val itemDecoration = context.resources.getDimensionPixelSize(
                    R.dimen.quotes_nested_list_spacing
                ).let { spacing ->
                    VerticalSpacingItemDecoration(
                        spacing = spacing
                    )
                }
                addItemDecoration(itemDecoration)
                adapter = quotesAdapter
            }
        }

        private val eventNameTv = itemView.findViewById<TextView>(R.id.vh_item_subevent_name)
        private val eventScoreTv = itemView.findViewById<TextView>(R.id.vh_item_subevent_score)

        override fun bind(item: LineElementVO.Item<LineEventVO>) {
            super.bind(item)
            // Builds the name, two non-breaking spaces, then the comment at 0.8 size in
            // sans-serif; a null comment appends an empty string.
            eventNameTv.text = SpannableStringBuilder()
                .append(item.item.name)
                .append(Typography.nbsp)
                .append(Typography.nbsp)
                .append(item.item.comment?.relativeSize(0.8f)?.typeface("sans-serif") ?: "")
            eventScoreTv.text = item.item.getFormattedScore()
            // The score view is hidden when the formatted score is null or empty.
            if (TextUtils.isEmpty(eventScoreTv.text))
                eventScoreTv.gone()
            else
                eventScoreTv.visible()

            quotesAdapter.update(item.item.orderedSubcategories.values.toList())

            // Blocked child events show the lock icon and dim only the name.
            itemView.setOnClickListener(LineEventsAdapterSubitemViewHolderBindClosure(this, item))

            val unlocked = !eventVO.isBlocked
            if (unlocked) {
                blockIv.gone()
                eventNameTv.alpha = 1f
            } else {
                blockIv.visible()
                eventNameTv.alpha = 0.5f
            }
        }
    }

    /**
     * Shared base for top-level and child event rows: sets the subscription icon and relays clicks
     * from the nested quote adapter.
     */
    abstract inner class QuotesItemViewHolder(
        itemView: View
    ) : BaseHolder(itemView) {
        abstract val subscriptionTypeIv: ImageView
        abstract val quotesAdapter: LineEventQuotesAdapter
        /**
         * Set on every bind; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        internal lateinit var eventVO: LineEventVO
        private var quoteEventsDisposable: Disposable? = null

        @CallSuper
        open fun bind(item: LineElementVO.Item<LineEventVO>) {
            eventVO = item.item

            val subscriptionType = eventVO.subscriptionType
            // A null subscription type and HasNoSubscription both hide the icon; the latter also
            // sets a transparent image.
            if (subscriptionType == null)
                subscriptionTypeIv.gone()
            else {
                val icon = when (subscriptionType) {
                    is SubscriptionTypeDTO.AddedToFavorites -> {
                        subscriptionTypeIv.visible()
                        R.drawable.ic_line_event_subscription_favourite
                    }
                    is SubscriptionTypeDTO.SubscribedToResults -> {
                        subscriptionTypeIv.visible()
                        R.drawable.ic_line_event_subscription_result
                    }
                    is SubscriptionTypeDTO.SubscribedToEvents -> {
                        subscriptionTypeIv.visible()
                        R.drawable.ic_line_event_subscription_all
                    }
                    is SubscriptionTypeDTO.HasNoSubscription -> {
                        subscriptionTypeIv.gone()
                        android.R.color.transparent
                    }
                }
                subscriptionTypeIv.imageResource = icon
            }
        }

        override fun attach() {
            // Subscribes to the nested quote adapter's events; the handler receives this holder so
            // it can use the bound eventVO.
            quoteEventsDisposable = quotesAdapter.events.subscribe(LineEventsAdapterQuotesItemViewHolderAttachClosure(this))
        }

        override fun detach() {
            quoteEventsDisposable?.dispose()
        }
    }

    /**
     * Common holder type for this adapter, giving every row attach and detach hooks.
     */
    inner abstract class BaseHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * The adapter that the holder belongs to.
         */
        val adapter: LineEventsAdapter
            get() = this@LineEventsAdapter

        /**
         * No-op defaults; subclasses that open subscriptions override these in pairs.
         */
        open fun attach() {
        }

        open fun detach() {
        }
    }

}
