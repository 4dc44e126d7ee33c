/*
 * Shows free bets in a RecyclerView using a single row layout, filling each row with the bet's id,
 * its formatted value and a date line, and turns taps on withdrawn bets into events.
 * onCreateViewHolder builds a SimpleHolder for the one view type, onBindViewHolder hands
 * items[position] to its bind, and bind pushes clicks into eventsRelay, which callers observe
 * through events. Holders are inner classes, so they share the adapter's context and formatters.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.FreeBetVO
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.Serializable
import com.meldalor.core.ui.view.adapter.BaseAdapter

class FreeBetsListAdapter(
        private val context: Context,
        val dateFormatFactory: DateFormatFactory,
        val currencyFormatter: CurrencyFormatter
) : BaseAdapter<FreeBetVO, FreeBetsListAdapter.BaseHolder>() {

    /**
     * Events are Serializable; WithdrawnFreeBetClicked carries the tapped withdrawn bet itself.
     */
    sealed class UIEvent: Serializable {
        class WithdrawnFreeBetClicked(val freeBet: FreeBetVO.Withdrawn) : UIEvent()
    }

    enum class ViewType {
        SIMPLE
    }

    /**
     * The row is inflated with attachToRoot false because RecyclerView attaches item views itself.
     */
    abstract inner class BaseHolder(parent: ViewGroup,
                                    @LayoutRes layout: Int) : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(layout, parent, false)
    ) {

        abstract fun bind(item: FreeBetVO)
    }

    /**
     * A PublishRelay keeps no past values, so subscribers only see clicks made after they
     * subscribe.
     */
    internal val eventsRelay = PublishRelay.create<UIEvent>()
    val events: Observable<UIEvent> = eventsRelay

    /**
     * Every position reports SIMPLE's ordinal, 0, so onCreateViewHolder's else branch only fires
     * for an unexpected view type.
     */
    override fun getItemViewType(position: Int) = ViewType.SIMPLE.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        return when (viewType) {
            ViewType.SIMPLE.ordinal -> SimpleHolder(parent, R.layout.vh_freebet_list)
            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        when (holder) {
            is SimpleHolder -> holder.bind(items[position])
            else -> holder.bind(items[position])
        }
    }

    inner class SimpleHolder(parent: ViewGroup, @LayoutRes layout: Int) : BaseHolder(parent, layout) {
        override fun bind(item: FreeBetVO) {
            itemView.findViewById<TextView>(R.id.vh_freebet_list_id).text = item.id
            itemView.findViewById<TextView>(R.id.vh_freebet_list_value).text = currencyFormatter.format(item.value.toDouble())
            // Active rows show the expiry time and throw IllegalStateException when expireTime is
            // null; withdrawn rows show regTimeMillis as the withdrawal date.
            itemView.findViewById<TextView>(R.id.vh_freebet_list_time).text = when (item) {
                is FreeBetVO.Active -> context.getString(R.string.freebet_item_active_active_until, dateFormatFactory.getDateTimeWithYear().format(item.expireTime
                        ?: throw IllegalStateException("Free bet should have expiry timeMills")))
                is FreeBetVO.Withdrawn -> context.getString(R.string.freebet_item_withdrawn_withdrawal_date, dateFormatFactory.getDateTimeWithYear().format(item.regTimeMillis))
            }

            // The listener is replaced on every bind, so a recycled row reacts to its current
            // item; only withdrawn items emit an event.
            itemView.setOnClickListener {
                when (item) {
                    is FreeBetVO.Withdrawn -> eventsRelay.accept(UIEvent.WithdrawnFreeBetClicked(item))
                    else -> {}
                }
            }
        }
    }
}
