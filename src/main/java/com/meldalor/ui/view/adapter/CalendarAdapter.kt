/*
 * Shows an endless list of day cells that count back from today: position 0 is today and each
 * later position is one day earlier. The dates are worked out from the position, not from the
 * adapter's items. Tapping a cell stores its position as the selected one and rebinds every cell
 * so only that cell shows its indicator. It then publishes a Click event carrying the tapped day
 * on the events stream.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CalendarItemVO
import com.meldalor.android.extension.ui.invisible
import com.meldalor.utils.isThisMonth
import com.meldalor.utils.isThisYear
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.Serializable
import java.util.Calendar
import com.meldalor.core.ui.view.adapter.BaseAdapter

class CalendarAdapter constructor(private val context: Context, val rx: RxEnvironment,
                                  val dateFormatFactory: DateFormatFactory)
    : BaseAdapter<CalendarItemVO, RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_HEADER = 0
    }

    /**
     * Position of the highlighted day. It starts at 0, so today is selected before any tap, and
     * only the click listener in HeaderViewHolder.bind changes it.
     */
    private var selectedIndex: Int = 0

    /**
     * A PublishRelay keeps no past values, so subscribers get only clicks made after they
     * subscribe. A relay also never terminates, so a subscription lasts until it is disposed.
     */
    private val eventsRelay: PublishRelay<Event> = PublishRelay.create<Event>()
    val events: Observable<Event> get() = eventsRelay

    sealed class Event : Serializable {
        data class Click(val data: CalendarItemVO) : Event()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BaseViewHolder<*>) {
            holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BaseViewHolder<*>) {
            holder.onDetach()
        }
    }

    /**
     * Every position maps to TYPE_HEADER, so onCreateViewHolder only ever builds a
     * HeaderViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            else -> TYPE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_HEADER -> HeaderViewHolder(parent)
        else -> error("View type $viewType is not supported")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> {
                val date = Calendar.getInstance()
                // each position goes one day further back from today
                date.add(Calendar.DATE, -position)
                val isSelected = position == selectedIndex
                holder.bind(CalendarItemVO(date, isSelected))
            }
            else -> error("Unsupported view type")
        }
    }

    /**
     * Integer.MAX_VALUE makes the list effectively unbounded. Each cell's date is computed on
     * bind, so no list of that size is ever held.
     */
    override fun getItemCount(): Int = Integer.MAX_VALUE

    abstract inner class BaseViewHolder<I : CalendarItemVO>(parent: ViewGroup, @LayoutRes layoutResId: Int)
        : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {

        internal abstract fun bind(item: I)

        internal open fun onAttach() = Unit
        internal open fun onDetach() = Unit
    }

    inner class HeaderViewHolder(parent: ViewGroup)
        : BaseViewHolder<CalendarItemVO>(parent, R.layout.vh_calendar_cell) {

        private val date: TextView = itemView.findViewById(R.id.vh_calendar_cell_date)
        private val day: TextView = itemView.findViewById(R.id.vh_calendar_cell_day)
        private val indicator: View = itemView.findViewById(R.id.vh_calendar_cell_indicator)

        override fun bind(item: CalendarItemVO) {
            if (item.isSelected) indicator.visible() else indicator.invisible()

            val time = item.calendar.timeInMillis
            // Shows only as much of the date as needed. A day from an earlier year gets the format
            // with the year. A day earlier in this year but in another month gets the month
            // format. A day in the current month gets the date only.
            date.text = when {
                !time.isThisYear() -> dateFormatFactory.getDateWithYear().format(time)
                !time.isThisMonth() -> dateFormatFactory.getDateMonth().format(time)
                else -> dateFormatFactory.getDateOnly().format(time)
            }
            day.text = dateFormatFactory.getDayName().format(time)

            itemView.setOnClickListener {
                // layoutPosition is read when the click happens rather than captured at bind, so
                // it is the cell's current position. notifyDataSetChanged rebinds the visible
                // cells, which hides the old indicator and shows the new one before the event is
                // sent.
                selectedIndex = layoutPosition
                notifyDataSetChanged()
                eventsRelay.accept(Event.Click(item))
            }
        }

    }

}
