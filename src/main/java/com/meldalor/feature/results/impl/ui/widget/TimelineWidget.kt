/*
 * Shows a horizontal list of day cells that counts back from today. Tapping a cell selects it and
 * passes that day's time in milliseconds to a listener. The list has no layout manager or adapter
 * until setup is called. The adapter keeps no dates: each cell works out its date from its
 * position when it is bound. One selected position lives in the adapter and is shared by every
 * holder, since the holders are inner classes.
 */
package com.meldalor.feature.results.impl.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.feature.results.impl.R
import com.meldalor.feature.results.impl.ui.ext.isThisMonth
import com.meldalor.feature.results.impl.ui.ext.isThisYear
import java.util.Calendar

class TimelineWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var timelineRecycler: RecyclerView

    init {
        LayoutInflater.from(context).inflate(R.layout.v_timeline, this, true)

        timelineRecycler = findViewById(R.id.timeline)
    }

    fun setup(dateFormatFactory: IDateFormatFactory, onTimeSelectListener: (Long) -> Unit) {
        timelineRecycler.run {
            // With reverseLayout set to true, position 0 (today) sits at the end of the row and
            // older days stretch away from it.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)
            adapter = CalendarAdapter(context, dateFormatFactory, onTimeSelectListener)
        }
    }

    private class CalendarAdapter(
        private val context: Context,
        val dateFormatFactory: IDateFormatFactory,
        val onTimeSelectListener: (Long) -> Unit,
    ) : RecyclerView.Adapter<CalendarAdapter.HeaderViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
            val view = LayoutInflater.from(context).inflate(
                R.layout.vh_calendar_cell, parent, false
            )
            return HeaderViewHolder(view)
        }

        override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
            // Each position goes one day further back from today
            val calendar = Calendar.getInstance()
            // The time of day stays at the moment of binding. For example, position 3 gives three
            // days ago at the current clock time, so the millis for a cell change on every rebind.
            calendar.add(Calendar.DATE, -position)
            holder.bind(calendar, position == selectedIndex)
        }

        override fun getItemCount(): Int {
            // Nothing backs these items, so the list is effectively endless. The count only limits
            // how far back a user can scroll.
            return Int.MAX_VALUE
        }

        /**
         * Starts at 0, so today is selected until the user taps another cell.
         */
        private var selectedIndex = 0

        inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            private val date: TextView
            private val day: TextView
            private val indicator: View

            private val colorSelected: Int
            private val colorUnselected: Int

            init {
                date = itemView.findViewById(R.id.vh_calendar_cell_date)
                day = itemView.findViewById(R.id.vh_calendar_cell_day)
                indicator = itemView.findViewById(R.id.vh_calendar_cell_indicator)

                // Colors are resolved from theme attributes once per holder, not on every bind.
                colorSelected = IColorVO.Attribute(R.attr.color_nav_primary_100).get(view.context)
                colorUnselected = IColorVO.Attribute(R.attr.color_nav_secondary).get(view.context)
            }

            fun bind(calendar: Calendar, isSelected: Boolean) {
                date.isEnabled = isSelected
                day.isEnabled = isSelected
                if (isSelected) {
                    date.setTextColor(colorSelected)
                    day.setTextColor(colorSelected)
                    // Visibility is only changed when it differs from what is wanted.
                    if(!indicator.isVisible) indicator.visibility = View.VISIBLE
                } else {
                    date.setTextColor(colorUnselected)
                    day.setTextColor(colorUnselected)
                    if(!indicator.isGone) indicator.visibility = View.GONE
                }

                val timeInMillis = calendar.timeInMillis
                // The year check must come first. A day from last December, seen in January, is
                // not this month either, but it needs the format with the year. A day earlier in
                // the current month uses dateOnly.
                date.text = when {
                    timeInMillis.isThisYear().not() -> dateFormatFactory.dateWithYear
                        .format(timeInMillis)

                    timeInMillis.isThisMonth().not() -> dateFormatFactory.dateMonth
                        .format(timeInMillis)

                    else -> dateFormatFactory.dateOnly.format(timeInMillis)
                }

                day.text = dateFormatFactory.dayName.format(timeInMillis)

                // The click listener is set again on each bind, so it captures this bind's
                // calendar. layoutPosition is read when the click happens. notifyDataSetChanged
                // rebinds the visible cells, which clears the previous selection's colors and
                // indicator.
                itemView.setOnClickListener {
                    selectedIndex = layoutPosition
                    notifyDataSetChanged()
                    onTimeSelectListener(calendar.timeInMillis)
                }
            }

        }
    }
}
