package com.meldalor.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.meldalor.R
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.dto.EventTargetDTO
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.LineDisciplineVO
import com.meldalor.data.vo.LineElementVO
import com.meldalor.data.vo.LineEventVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.sdk.line.model.Quote
import com.meldalor.ui.view.custom.view.TopEventQuotesView
import com.meldalor.utils.DisciplineUtils
import com.meldalor.utils.RxClock
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.Serializable

/**
 * The disciplines of the line, with the top events above them: a click on a discipline opens it,
 * a long click selects it; the top events show their main quotes and timers.
 */
class LineDisciplinesAdapter(
        private val context: Context,
        lineType: LineType,
        private val clock: IClock,
        private val rx: RxEnvironment
) : LineBaseAdapter<LineDisciplineVO, LineDisciplinesAdapter.BaseHolder>(lineType) {

    sealed class UIEvent : Serializable {
        class DisciplineClicked(val discipline: LineDisciplineVO) : UIEvent()
        class DisciplineSelectionToggled(val discipline: LineDisciplineVO) : UIEvent()
        class EventClicked(val event: LineEventVO, val target: EventTargetDTO? = null) : UIEvent()
        class QuoteClicked(val event: LineEventVO, val quote: Quote) : UIEvent()
        class ToggleTopEvents : UIEvent()
    }

    internal val eventsRelay: PublishRelay<UIEvent> = PublishRelay.create()
    val events: Observable<UIEvent>
        get() = eventsRelay

    /**
     * The horizontal scroll of each top event's quotes, kept by event id so that a recycled row
     * shows the quotes where the user left them.
     */
    internal val topEventScrollOffsets = mutableMapOf<Int, Int>()

    private val rxClock = RxClock(clock, 200L)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder = when (viewType) {
        TYPE_ITEM -> ItemViewHolder(parent)
        TYPE_HEADER -> HeaderViewHolder(parent)
        TYPE_TOP_EVENTS_HEADER -> TopEventsHeaderViewHolder(parent)
        TYPE_TOP_EVENT_PRIMARY -> TopEventViewHolder(parent, R.layout.vh_line_top_event)
        TYPE_TOP_EVENT_SECONDARY -> TopEventViewHolder(parent, R.layout.vh_line_top_event)
        else -> throw IllegalArgumentException("${javaClass.canonicalName} does not support view type $viewType")
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (holder) {
            is ItemViewHolder -> holder.bind(items[position] as LineElementVO.Item<LineDisciplineVO>)
            is HeaderViewHolder -> holder.bind(items[position] as LineElementVO.Header<LineDisciplineVO>)
            is TopEventsHeaderViewHolder -> holder.bind(items[position] as LineElementVO.TopEventsHeader<LineDisciplineVO>)
            is AbstractTopEventViewHolder -> holder.bind(items[position] as LineElementVO.TopEvent<LineDisciplineVO>)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseHolder) {
        holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: BaseHolder) {
        holder.detach()
    }

    abstract inner class BaseHolder(parent: ViewGroup, @LayoutRes layoutResId: Int) :
            RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {

        val adapter: LineDisciplinesAdapter
            get() = this@LineDisciplinesAdapter

        open fun attach() {}

        open fun detach() {}
    }

    inner class ItemViewHolder(parent: ViewGroup) : BaseHolder(parent, R.layout.vh_line_element_item) {
        private val iconIv: ImageView = itemView.findViewById(R.id.vh_line_element_item_icon)
        private val nameTv: TextView = itemView.findViewById(R.id.vh_line_element_item_name)
        private val selectionIv: ImageView = itemView.findViewById(R.id.vh_line_element_item_selection)

        fun bind(item: LineElementVO.Item<LineDisciplineVO>) {
            val discipline = item.item
            iconIv.setImageResource(discipline.iconResId)
            nameTv.text = discipline.discipline.name
            if (discipline.isSelected) selectionIv.visible() else selectionIv.gone()
            itemView.setOnClickListener { eventsRelay.accept(UIEvent.DisciplineClicked(discipline)) }
            itemView.setOnLongClickListener {
                eventsRelay.accept(UIEvent.DisciplineSelectionToggled(discipline))
                true
            }
        }
    }

    inner class HeaderViewHolder(parent: ViewGroup) : BaseHolder(parent, R.layout.vh_line_element_header) {
        private val titleTv: TextView = itemView.findViewById(R.id.vh_line_element_header_title)

        fun bind(item: LineElementVO.Header<LineDisciplineVO>) {
            itemView.setBackgroundResource(DisciplineUtils.mainColorsResId(item.disciplineId))
            titleTv.text = item.title
        }
    }

    inner class TopEventsHeaderViewHolder(parent: ViewGroup) : BaseHolder(parent, R.layout.vh_line_top_events_header) {
        private val expandIv: ImageView = itemView.findViewById(R.id.vh_line_top_events_header_expand)
        private val onToggle: () -> Unit = LineDisciplinesAdapterTopEventsHeaderViewHolderClosure(this)

        fun bind(item: LineElementVO.TopEventsHeader<LineDisciplineVO>) {
            if (item.isExpandable) {
                expandIv.visible()
                expandIv.rotation = if (item.isExpanded) 180f else 0f
                itemView.setOnClickListener { onToggle() }
            } else {
                expandIv.gone()
                itemView.setOnClickListener(null)
            }
        }
    }

    abstract inner class AbstractTopEventViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int) : BaseHolder(parent, layoutResId) {
        private val nameTv: TextView = itemView.findViewById(R.id.vh_line_top_event_name)
        private val timerTv: TextView = itemView.findViewById(R.id.vh_line_top_event_timer)
        private val commentTv: TextView = itemView.findViewById(R.id.vh_line_top_event_comment)
        private val videoIv: ImageView = itemView.findViewById(R.id.vh_line_top_event_video)
        private val matchCenterIv: ImageView = itemView.findViewById(R.id.vh_line_top_event_match_center)
        private val quotesView: TopEventQuotesView = itemView.findViewById(R.id.vh_line_top_event_quotes)
        internal val scrollContainer: HorizontalScrollView = itemView.findViewById(R.id.vh_line_top_event_scroll)

        internal var eventVO: LineEventVO? = null
        private var clockDisposable: Disposable? = null
        private var quotesDisposable: Disposable? = null

        init {
            scrollContainer.setOnScrollChangeListener { _, scrollX, _, _, _ ->
                eventVO?.let { topEventScrollOffsets[it.id] = scrollX }
            }
        }

        open fun bind(item: LineElementVO.TopEvent<LineDisciplineVO>) {
            val newEventVO = item.event
            eventVO = newEventVO
            nameTv.text = newEventVO.name
            commentTv.text = newEventVO.comment ?: ""
            nameTv.alpha = if (newEventVO.isBlocked) 0.5f else 1f
            itemView.setBackgroundColor(ContextCompat.getColor(context, DisciplineUtils.bgColorsResId(newEventVO.disciplineId)))
            updateTimer(newEventVO, timerString(clock.currentTimeMillis))
            quotesView.event = newEventVO

            itemView.setOnClickListener(LineDisciplinesAdapterAbstractTopEventViewHolderBindClosure(this, newEventVO))
            val translationInfo = newEventVO.translationInfo
            if (translationInfo.isStream || translationInfo.isWeb) {
                videoIv.visible()
                videoIv.setOnClickListener(LineDisciplinesAdapterAbstractTopEventViewHolderBindClosure2(this, newEventVO))
            } else {
                videoIv.gone()
            }
            if (translationInfo.isMatchCenter) {
                matchCenterIv.visible()
                matchCenterIv.setOnClickListener(LineDisciplinesAdapterAbstractTopEventViewHolderBindClosure3(this, newEventVO))
            } else {
                matchCenterIv.gone()
            }
            scrollContainer.post(LineDisciplinesAdapterAbstractTopEventViewHolderBindClosure4(this, newEventVO))
        }

        override fun attach() {
            quotesDisposable = quotesView.events.subscribe(LineDisciplinesAdapterAbstractTopEventViewHolderAttachClosure4(this))
            if (lineType == LineType.LIVE) {
                clockDisposable = rxClock
                        .observeOn(rx.computationScheduler)
                        .map(LineDisciplinesAdapterAbstractTopEventViewHolderAttachClosure(this))
                        .observeOn(rx.uiScheduler)
                        .subscribe(LineDisciplinesAdapterAbstractTopEventViewHolderAttachClosure2(this))
            }
        }

        override fun detach() {
            quotesDisposable?.dispose()
            clockDisposable?.dispose()
        }

        /**
         * A stale event with a timer shows "-:-"; an event without one gives an empty string.
         */
        internal fun timerString(currentTimeMillis: Long): String {
            val event = eventVO ?: return ""
            return if (event.isStale && event.timerVO != null) "-:-"
            else event.timerVO?.formattedCurrentTimer(currentTimeMillis) ?: ""
        }

        internal fun updateTimer(eventVO: LineEventVO, timerString: String?) {
            if (timerString.isNullOrEmpty()) {
                timerTv.gone()
            } else {
                timerTv.text = timerString
                timerTv.visible()
            }
        }
    }

    inner class TopEventViewHolder(parent: ViewGroup, @LayoutRes layoutResId: Int) : AbstractTopEventViewHolder(parent, layoutResId)
}
