/*
 * Lists ticket categories as one kind of row showing a title and an arrow, and emits a Click event
 * with the category when the row is tapped. Every item maps to SIMPLE, which creates a
 * SimpleViewHolder from vh_request_category. Binding sets the title and attaches the click
 * handler. BaseViewHolder inflates the given layout and declares bind plus onAttach and onDetach
 * hooks that do nothing by default.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.vo.TicketCategoryVO
import com.meldalor.utils.setOnClickListener
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class TicketCategoryAdapter(private val context: Context)
    : BaseAdapter<TicketCategoryVO, RecyclerView.ViewHolder>() {

    companion object {
        const val SIMPLE = 0
    }

    /**
     * Public, so code outside the adapter can also push events; events exposes the same relay as
     * an Observable.
     */
    val eventsRelay: PublishRelay<Event> = PublishRelay.create()
    val events: Observable<Event> = eventsRelay

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        // Every item here is a TicketCategoryVO, so each position yields SIMPLE.
        return when (item) {
            is TicketCategoryVO -> SIMPLE
            else -> throw IllegalStateException("Data type is not supported")
        }
    }

    /**
     * The return type is narrowed to SimpleViewHolder, which the override allows as a subtype of
     * RecyclerView.ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        return when (viewType) {
            SIMPLE -> SimpleViewHolder(parent, R.layout.vh_request_category)
            else -> throw IllegalStateException("View type $viewType is not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        // Holders of any other type are left unbound without an error.
        when (holder) {
            is SimpleViewHolder -> holder.bind(item as TicketCategoryVO)
        }
    }

    sealed class Event {
        data class Click(val data: TicketCategoryVO) : Event()
    }

    /**
     * The in variance lets a holder declared for a supertype bind any of its subtypes.
     */
    abstract inner class BaseViewHolder<in I>(
            parent: ViewGroup,
            @LayoutRes
            layoutResId: Int) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {

        internal abstract fun bind(item: I)

        internal open fun onAttach() {
        }

        internal open fun onDetach() {
        }
    }

    inner class SimpleViewHolder(
            parent: ViewGroup,
            @LayoutRes
            layoutResId: Int) : BaseViewHolder<TicketCategoryVO>(parent, layoutResId) {

        /**
         * Both views are looked up on first use and then cached for the life of the holder.
         */
        private val arrow by lazy { itemView.findViewById<ImageView>(R.id.vh_request_category_arrow) }
        private val title by lazy { itemView.findViewById<TextView>(R.id.vh_request_category_title) }

        override fun bind(item: TicketCategoryVO) {
            title.text = item.title

            // The lambda captures this bind's item, so after recycling, a click reports the
            // category now shown.
            listOf(arrow, itemView).setOnClickListener { eventsRelay.accept(Event.Click(item)) }
        }
    }

}
