package com.meldalor.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.meldalor.R
import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.SearchVO
import com.meldalor.sdk.line.model.Event
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.DisciplineUtils
import com.meldalor.utils.RxClock
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.io.Serializable

/**
 * The results of the search: the live and the upcoming events under their line types' and
 * tournaments' headers; live events show their running timers.
 */
class SearchAdapter(
        private val context: Context,
        private val lineType: LineType,
        private val dateFormatFactory: DateFormatFactory,
        private val clock: IClock,
        private val rx: RxEnvironment
) : BaseAdapter<SearchVO, SearchAdapter.BaseHolder>() {

    companion object {
        private const val TYPE_LINE_TYPE_HEADER = 0
        private const val TYPE_TOURNAMENT_HEADER = 1
        private const val TYPE_LIVE_EVENT = 2
        private const val TYPE_UPCOMING_EVENT = 3
    }

    sealed class SearchEvents : Serializable {
        class ItemClicked(val lineType: LineType, val event: Event) : SearchEvents()
    }

    internal val eventsRelay: PublishRelay<SearchEvents> = PublishRelay.create()
    val events: Observable<SearchEvents>
        get() = eventsRelay

    private val rxClock = RxClock(clock, 200L)

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is SearchVO.HeaderLineType -> TYPE_LINE_TYPE_HEADER
        is SearchVO.TournamentHeaderVO -> TYPE_TOURNAMENT_HEADER
        is SearchVO.LiveItemVO -> TYPE_LIVE_EVENT
        is SearchVO.LineItemVO -> TYPE_UPCOMING_EVENT
    }

    override fun isStickyHeader(viewType: Int): Boolean = viewType == TYPE_TOURNAMENT_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder = when (viewType) {
        TYPE_LINE_TYPE_HEADER -> LineTypeHeaderViewHolder(parent)
        TYPE_TOURNAMENT_HEADER -> TournamentHeaderViewHolder(parent)
        TYPE_LIVE_EVENT -> LiveEventViewHolder(parent)
        TYPE_UPCOMING_EVENT -> UpcomingEventViewHolder(parent)
        else -> throw IllegalArgumentException("Unsupported view type: $viewType")
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (holder) {
            is LineTypeHeaderViewHolder -> holder.bind(items[position] as SearchVO.HeaderLineType)
            is TournamentHeaderViewHolder -> holder.bind(items[position] as SearchVO.TournamentHeaderVO)
            is LiveEventViewHolder -> holder.bind(items[position] as SearchVO.LiveItemVO)
            is UpcomingEventViewHolder -> holder.bind(items[position] as SearchVO.LineItemVO)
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

        val adapter: SearchAdapter
            get() = this@SearchAdapter

        open fun attach() {}

        open fun detach() {}
    }

    inner class LineTypeHeaderViewHolder(parent: ViewGroup) : BaseHolder(parent, R.layout.vh_line_element_header) {
        private val titleTv: TextView = itemView.findViewById(R.id.vh_line_element_header_title)

        fun bind(item: SearchVO.HeaderLineType) {
            titleTv.text = item.lineType.name
        }
    }

    inner class TournamentHeaderViewHolder(parent: ViewGroup) : BaseHolder(parent, R.layout.vh_line_element_header) {
        private val titleTv: TextView = itemView.findViewById(R.id.vh_line_element_header_title)

        fun bind(item: SearchVO.TournamentHeaderVO) {
            itemView.setBackgroundResource(DisciplineUtils.mainColorsResId(item.disciplineId))
            titleTv.text = item.name
        }
    }

    inner class LiveEventViewHolder(parent: ViewGroup) : BaseHolder(parent, R.layout.vh_search_event) {
        private val nameTv: TextView = itemView.findViewById(R.id.vh_search_event_name)
        private val scoreTv: TextView = itemView.findViewById(R.id.vh_search_event_score)
        internal val timer: TextView = itemView.findViewById(R.id.vh_search_event_time)
        internal val progress: ProgressBar = itemView.findViewById(R.id.vh_search_event_progress)
        private var item: SearchVO.LiveItemVO? = null
        private var clockDisposable: Disposable? = null

        fun bind(item: SearchVO.LiveItemVO) {
            this.item = item
            nameTv.text = item.lineEventVO.name
            scoreTv.text = item.lineEventVO.getFormattedScore() ?: ""
            SearchAdapterLiveEventViewHolderAttachClosure2(this).accept(timerData(clock.currentTimeMillis))
            itemView.setOnClickListener(SearchAdapterLiveEventViewHolderBindClosure(this, item))
        }

        /**
         * The running time of the event and its share of the event's total time, in percent.
         */
        internal fun timerData(currentTimeMillis: Long): TimerData {
            val timerVO = item?.lineEventVO?.timerVO
            val timerString = timerVO?.formattedCurrentTimer(currentTimeMillis) ?: ""
            val progress = timerVO?.progress(timerVO.currentTimerMillis(currentTimeMillis), item?.totalTimeMillis) ?: 0f
            return TimerData(timerString, (progress * 100).toInt().coerceIn(0, 100))
        }

        override fun attach() {
            clockDisposable = rxClock
                    .observeOn(rx.computationScheduler)
                    .map { timerData(it) }
                    .observeOn(rx.uiScheduler)
                    .subscribe(SearchAdapterLiveEventViewHolderAttachClosure2(this))
        }

        override fun detach() {
            clockDisposable?.dispose()
        }
    }

    inner class UpcomingEventViewHolder(parent: ViewGroup) : BaseHolder(parent, R.layout.vh_search_event) {
        private val nameTv: TextView = itemView.findViewById(R.id.vh_search_event_name)
        private val scoreTv: TextView = itemView.findViewById(R.id.vh_search_event_score)
        private val timeTv: TextView = itemView.findViewById(R.id.vh_search_event_time)
        private val progress: ProgressBar = itemView.findViewById(R.id.vh_search_event_progress)

        fun bind(item: SearchVO.LineItemVO) {
            nameTv.text = item.lineEventVO.name
            scoreTv.text = ""
            timeTv.text = item.lineEventVO.startTime
            progress.progress = 0
            itemView.setOnClickListener(SearchAdapterUpcomingEventViewHolderBindClosure(this, item))
        }
    }
}
