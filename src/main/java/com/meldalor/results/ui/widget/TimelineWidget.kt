/*
 * Shows a horizontal strip of days that counts back from today, and reports the day the user taps.
 * The init block inflates the layout, and setup() then attaches a reversed horizontal layout
 * manager and the adapter, so nothing appears until setup() is called. The adapter works out each
 * cell's date from its position: 0 is today and n is n days ago. It keeps a single selected index,
 * starting at today. A tap moves that index, rebinds every cell, and passes the chosen day's time
 * in milliseconds to the listener.
 */
package com.meldalor.results.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.resource.ColorVO
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.utils.isThisMonth
import com.meldalor.utils.isThisYear
import java.util.Calendar

class TimelineWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    
    private val timelineRecycler: RecyclerView
    
    init {
        // attachToRoot is true, so the inflated views become children of this FrameLayout and the
        // findViewById below can find the recycler.
        LayoutInflater.from(context).inflate(R.layout.v_timeline, this, true)
        timelineRecycler = findViewById(R.id.timeline)
    }
    
    fun setup(dateFormatFactory: DateFormatFactory, onTimeSelectListener: (Long) -> Unit) {
        with(timelineRecycler) {
            // reverseLayout is true, so position 0 (today) sits at the end edge and older days
            // extend toward the start.
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, true)
            adapter = CalendarAdapter(context, dateFormatFactory, onTimeSelectListener)
        }
    }
    
    private class CalendarAdapter(
            private val context: Context,
            val dateFormatFactory: DateFormatFactory,
            val onTimeSelectListener: (Long) -> Unit) : RecyclerView.Adapter<CalendarAdapter.HeaderViewHolder>() {
        /**
         * Holds the single highlighted position, so at most one bound cell is styled as selected.
         */
        var selectedIndex: Int = 0
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.vh_calendar_cell, parent, false)
            return HeaderViewHolder(view)
        }
        
        override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
            // A fresh Calendar carries the current clock time, so position 3 gives this same time
            // of day three days earlier.
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -position)
            
            holder.bind(calendar, position == selectedIndex)
        }
        
        // Endless list of days going back from today
        override fun getItemCount(): Int {
            return Int.MAX_VALUE
        }
        
        inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            private val date = itemView.findViewById<TextView>(R.id.vh_calendar_cell_date)
            private val day = itemView.findViewById<TextView>(R.id.vh_calendar_cell_day)
            private val indicator = itemView.findViewById<View>(R.id.vh_calendar_cell_indicator)
            
            private val colorSelected: Int = ColorVO.Attribute(R.attr.color_toolbar_active_text).get(
                    view.context)
            private val colorUnselected: Int = ColorVO.Attribute(R.attr.color_toolbar_noactive_text).get(view.context)
            
            fun bind(calendar: Calendar, isSelected: Boolean) {
                date.isEnabled = isSelected
                day.isEnabled = isSelected
    
                if (isSelected) {
                    date.setTextColor(colorSelected)
                    day.setTextColor(colorSelected)
        
                    // Visibility is written only when it differs from the wanted state.
                    if(!indicator.isVisible) indicator.visibility = View.VISIBLE
                } else {
                    date.setTextColor(colorUnselected)
                    day.setTextColor(colorUnselected)
        
                    if(!indicator.isGone) indicator.visibility = View.GONE
                }
                
                val timeInMillis = calendar.timeInMillis
                
                // The format depends on isThisYear and isThisMonth: a day in the current month
                // shows the date only, an earlier month of this year adds the month, and any other
                // year adds the year.
                date.text = when {
                    timeInMillis.isThisYear() -> if(timeInMillis.isThisMonth()) {
                        dateFormatFactory.getDateOnly().format(timeInMillis)
                    } else {
                        dateFormatFactory.getDateMonth().format(timeInMillis)
                    }
                    else -> {
                        dateFormatFactory.getDateWithYear().format(timeInMillis)
                    }
                }
                
                day.text = dateFormatFactory.getDayName().format(timeInMillis)
                
                // The listener is set again on every bind, so it captures this bind's calendar.
                // layoutPosition is read at click time, and notifyDataSetChanged rebinds the cells
                // so the previous highlight is cleared.
                itemView.setOnClickListener {
                    selectedIndex = layoutPosition
                    notifyDataSetChanged()
                    
                    onTimeSelectListener(calendar.timeInMillis)
                }
            }
        }
    }
}
