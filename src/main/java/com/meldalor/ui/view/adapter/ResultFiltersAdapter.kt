/*
 * Shows a mixed list of result filters in a RecyclerView and reports the user's taps as a stream.
 * getItemViewType maps each ResultFilterVO subtype to one of four view-type constants.
 * onCreateViewHolder turns that constant into a matching inner view holder, and onBindViewHolder
 * casts the item to the type that holder expects. Header buttons and checkbox clicks push Event
 * objects into one relay, which outside code reads through events.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.vo.ResultFilterVO
import com.meldalor.ui.viewmodel.contract.IResultsFiltersViewModel
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class ResultFiltersAdapter(private val context: Context) : BaseAdapter<ResultFilterVO, RecyclerView.ViewHolder>() {

    /**
     * A PublishRelay never sends a terminal event, and each subscriber gets only the events pushed
     * after it subscribed, so subscribe before the list is shown.
     */
    private val eventsRelay = PublishRelay.create<Event>()

    /**
     * Exposes the relay only as an Observable, so code outside the adapter can listen but cannot
     * push events.
     */
    val events : Observable<Event> get() = eventsRelay

    /**
     * Forwards attach and detach to holders that extend BaseViewHolder; the default hooks do
     * nothing.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if(holder is BaseViewHolder<*>){
            holder.onAttach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if(holder is BaseViewHolder<*>)
            holder.onDetach()
    }

    /**
     * Maps the item's concrete subtype to a constant; for example, a StatusVO gives TYPE_STATUS
     * (2). Any other subtype throws, so a new ResultFilterVO kind needs a branch here and in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ResultFilterVO.Checkable.DisciplineVO -> TYPE_DISCIPLINE
            is ResultFilterVO.Checkable.StatusVO -> TYPE_STATUS
            is ResultFilterVO.Header.PlainHeader -> TYPE_HEADER
            is ResultFilterVO.Header.HeaderWithButton -> TYPE_HEADER_WITH_ACTION
            else -> throw IllegalStateException("Unsupported viewHolder")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> PlainHeaderViewHolder(parent)
            TYPE_HEADER_WITH_ACTION -> HeaderWithActionViewHolder(parent)
            TYPE_STATUS -> StatusViewHolder(parent)
            TYPE_DISCIPLINE -> DisciplineViewHolder(parent)
            else -> throw IllegalStateException("View type $viewType is not supported")
        }
    }

    /**
     * Each cast relies on the view type already chosen for this position. If getItemViewType and
     * onCreateViewHolder fall out of step, the cast throws a ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vo = items[position]
        when (holder) {
            is PlainHeaderViewHolder -> holder.bind(vo as ResultFilterVO.Header.PlainHeader)
            is HeaderWithActionViewHolder -> holder.bind(vo as ResultFilterVO.Header.HeaderWithButton)
            is StatusViewHolder -> holder.bind(vo as ResultFilterVO.Checkable.StatusVO )
            is DisciplineViewHolder -> holder.bind(vo as ResultFilterVO.Checkable.DisciplineVO)
        }

    }

    /**
     * ToggleEvents carries no data; the two click events carry the item that was bound when the
     * click happened.
     */
    sealed class Event : Serializable {
        class ToggleEvents : Event()
        class DisciplineClick(val data: ResultFilterVO.Checkable.DisciplineVO) : Event()
        class StatusClick(val data: ResultFilterVO.Checkable.StatusVO) : Event()
    }

    /**
     * Inner, so every holder can use the adapter's context and eventsRelay. The constructor
     * inflates the layout without attaching it, and RecyclerView adds the view itself.
     */
    abstract inner class BaseViewHolder<in I : ResultFilterVO>(parent: ViewGroup, @LayoutRes layoutResId : Int)
        : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)){
        internal abstract fun bind(item: @UnsafeVariance I)
        internal open fun onAttach(){}
        internal open fun onDetach(){}
    }

    abstract inner class BaseHeaderViewHolder<in I : ResultFilterVO.Header>(parent: ViewGroup, @LayoutRes layoutResId : Int)
        : BaseViewHolder<I>(parent, layoutResId) {

        abstract val title : TextView

        /**
         * Subclasses that override bind must call super so the title text is set.
         */
        @CallSuper
        override fun bind(item: @UnsafeVariance I) {
            title.text = context.getString(item.title)
        }

    }

    inner class PlainHeaderViewHolder(parent: ViewGroup)
        : BaseHeaderViewHolder<ResultFilterVO.Header.PlainHeader>(parent, R.layout.vh_results_filter_header) {

        override val title: TextView = itemView.findViewById<TextView>(R.id.vh_results_filter_header_title)
    }

    inner class HeaderWithActionViewHolder(parent: ViewGroup)
        : BaseHeaderViewHolder<ResultFilterVO.Header.HeaderWithButton>(parent, R.layout.vh_results_filter_header) {

        override val title: TextView = itemView.findViewById<TextView>(R.id.vh_results_filter_header_title)
        /**
         * Uses the same layout as the plain header; only this holder looks up and uses the button.
         */
        val button: Button = itemView.findViewById<Button>(R.id.vh_results_filter_header_button)

        override fun bind(item: ResultFilterVO.Header.HeaderWithButton) {
            super.bind(item)
            button.text = context.getString(item.buttonText)
            // The listener is replaced on every bind, so a recycled holder does not keep a
            // listener from its earlier use.
            button.setOnClickListener {
                eventsRelay.accept(Event.ToggleEvents())
            }
        }
    }

    abstract inner class BaseCheckableViewHolder<in I : ResultFilterVO.Checkable>(parent: ViewGroup, @LayoutRes layoutResId : Int)
        : BaseViewHolder<I>(parent, layoutResId) {
        abstract val checkBox : CheckBox
        /**
         * Each subclass supplies this function to turn its bound item into the matching Event.
         */
        abstract val onEventHandle : (@UnsafeVariance I) -> Event

        @CallSuper
        override fun bind(item: @UnsafeVariance I) {
            // Shows the item's current isSelected value. The click below only emits an event and
            // does not change the item, so the checked state stays in line with the data only if
            // the list is updated after the event.
            checkBox.isChecked = item.isSelected

            // The lambda captures the item from this bind; a click on a recycled row reports the
            // item bound most recently.
            checkBox.setOnClickListener {
                val event = onEventHandle(item)
                eventsRelay.accept(event)
            }
        }

    }

    inner class StatusViewHolder(parent: ViewGroup)
        : BaseCheckableViewHolder<ResultFilterVO.Checkable.StatusVO>(parent, R.layout.vh_results_filter_checkable) {

        override val checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.vh_results_filter_checkbox)
        override val onEventHandle: (ResultFilterVO.Checkable.StatusVO) -> Event = {
            Event.StatusClick(it)
        }

        override fun bind(item: ResultFilterVO.Checkable.StatusVO) {
            super.bind(item)
            checkBox.text = context.getString(
                when (item.state) {
                    IResultsFiltersViewModel.State.ACTIVE -> R.string.settings_result_active
                    IResultsFiltersViewModel.State.FINISHED -> R.string.settings_result_finished
                }
            )
        }

    }

    inner class DisciplineViewHolder(parent: ViewGroup)
        : BaseCheckableViewHolder<ResultFilterVO.Checkable.DisciplineVO>(parent, R.layout.vh_results_filter_checkable) {

        override val checkBox: CheckBox = itemView.findViewById<CheckBox>(R.id.vh_results_filter_checkbox)
        override val onEventHandle: (ResultFilterVO.Checkable.DisciplineVO) -> Event = {
            Event.DisciplineClick(it)
        }

        override fun bind(item: ResultFilterVO.Checkable.DisciplineVO) {
            super.bind(item)
            checkBox.text = item.disciplineName
        }
    }

    companion object{
        /**
         * These values are used only to tell the four view types apart, so each must be distinct.
         */
        const val TYPE_HEADER = 0
        const val TYPE_HEADER_WITH_ACTION = 1
        const val TYPE_STATUS = 2
        const val TYPE_DISCIPLINE = 3
    }
}
