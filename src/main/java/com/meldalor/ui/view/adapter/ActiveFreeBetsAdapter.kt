/*
 * Adapter that shows active free bets in one of two cell layouts, chosen per item by its selected
 * flag. New lists arrive through update, which computes a DiffUtil diff on the computation
 * scheduler and then passes the list and the diff to the two-argument update on the UI scheduler.
 * Holders are inner classes, so they share the adapter's formatters and its relay. Clicks on plain
 * cells become events on that relay, and locked cards emit a different event type from unlocked
 * ones.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.FreeBetVO
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.android.synthetic.main.vh_freebet.view.*
import kotlinx.android.synthetic.main.vh_freebet_selected.view.*
import org.jetbrains.anko.textColor
import com.meldalor.core.ui.view.adapter.BaseAdapter

class ActiveFreeBetsAdapter(
        private val context: Context,
        val dateFormatFactory: DateFormatFactory,
        val currencyFormatter: CurrencyFormatter
) : BaseAdapter<FreeBetVO.Active, ActiveFreeBetsAdapter.BaseHolder>() {

    init {
        // Stable ids come from getItemId, which turns each item's id into a Long, so ids must be
        // unique within the list.
        setHasStableIds(true)
    }

    /**
     * A PublishRelay keeps no history, so a subscriber only sees clicks made after it subscribes,
     * and the stream never errors or completes.
     */
    private val eventsRelay: PublishRelay<FreeBetsAdapterEvent> = PublishRelay.create()

    val events: Observable<FreeBetsAdapterEvent>
        get() = eventsRelay

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        return when {
            // viewType is always an ordinal from getItemViewType: 0 inflates the plain cell and 1
            // the selected cell. Any other value throws.
            viewType == Type.NORMAL.ordinal -> FreeBetViewHolder(inflater.inflate(normalCellId, viewGroup, false))
            viewType == Type.SELECTED.ordinal -> FreeBetSelectedHolder(inflater.inflate(selectedCellId, viewGroup, false))
            else -> throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            // For example, an item with selected = true maps to SELECTED, ordinal 1, and is bound
            // by FreeBetSelectedHolder.
            item.selected -> Type.SELECTED
            else -> Type.NORMAL
        }.ordinal
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        val it = items[position]
        holder.bind(it)
    }

    fun update(newItems: List<FreeBetVO.Active>, rxEnvironment: RxEnvironment) {
        // Snapshot of the current items, so the background diff reads a fixed old list even if
        // items changes before it finishes.
        val oldItems = ArrayList(items)
        val disposable = Single
                .fromCallable { DiffUtil.calculateDiff(DiffCallback(oldItems, newItems)) }
                .subscribeOn(rxEnvironment.computationScheduler)
                .observeOn(rxEnvironment.uiScheduler)
                .subscribe { result -> update(newItems, result) }

        // The subscription is registered with the environment's disposables, so whoever owns them
        // can dispose a diff that is still pending.
        rxEnvironment.disposables.add(disposable)
    }

    enum class Type {
        NORMAL, SELECTED
    }

    sealed class FreeBetsAdapterEvent(val data: FreeBetVO.Active) {
        class ClickEvent(data: FreeBetVO.Active, val index: Int) : FreeBetsAdapterEvent(data)
        class ClickOnLockedEvent(data: FreeBetVO.Active) : FreeBetsAdapterEvent(data)
    }

    companion object {
        private val normalCellId = R.layout.vh_freebet
        private val selectedCellId = R.layout.vh_freebet_selected
    }

    abstract inner class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        abstract fun bind(freeBetVO: FreeBetVO.Active)

    }

    inner class FreeBetViewHolder(itemView: View) : BaseHolder(itemView) {
        override fun bind(freeBetVO: FreeBetVO.Active) {
            itemView.vh_freebet_value.text = currencyFormatter.format(freeBetVO.value.toDouble())
            // expireTime is required here, and a null value throws while the row is being bound.
            itemView.vh_freebet_expire_date.text = dateFormatFactory
                    .getDateTimeWithoutYear()
                    .format(freeBetVO.expireTime ?: throw IllegalStateException("Free bet should have expiry timeMills"))

            if (freeBetVO.locked) {
                itemView.vh_freebet_value.textColor = ContextCompat.getColor(itemView.context, R.color.text_pale)
                // Locked cards use pale text and emit an event without an index.
                itemView.setOnClickListener {eventsRelay.accept(FreeBetsAdapterEvent.ClickOnLockedEvent(freeBetVO))}
            } else {
                itemView.vh_freebet_value.textColor = ContextCompat.getColor(itemView.context, R.color.text)
                // adapterPosition is read when the click happens, not at bind time, so it follows
                // later moves. It is RecyclerView.NO_POSITION (-1) once the row is gone.
                itemView.setOnClickListener {eventsRelay.accept(FreeBetsAdapterEvent.ClickEvent(freeBetVO, adapterPosition))}
            }
        }
    }

    /**
     * This holder sets no click listener, so selected cells emit no events from this code.
     */
    inner class FreeBetSelectedHolder(itemView: View) : BaseHolder(itemView) {
        override fun bind(freeBetVO: FreeBetVO.Active) {
            itemView.vh_freebet_selected_value.text = currencyFormatter.format(freeBetVO.value.toDouble())
            itemView.vh_freebet_selected_expire_date.text = dateFormatFactory
                    .getDateTimeWithoutYear()
                    .format(freeBetVO.expireTime ?: throw IllegalStateException("Free bet should have expiry timeMills"))
            // A missing estimatedEarnings is formatted as -1.0.
            itemView.vh_freebet_selected_estim_earning.text = currencyFormatter.format(freeBetVO.estimatedEarnings?.toDouble() ?: -1.0)
        }

    }

    class DiffCallback(private val oldItems: List<FreeBetVO>, private val newItems: List<FreeBetVO>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows count as the same item when their ids match, regardless of position.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Returning false reports every matched item as changed, so each one is rebound after
            // an update.
            return false
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            // A null payload asks for a full rebind rather than a partial one.
            return null
        }
    }

}
