/*
 * Lists favorite bets as clickable rows showing a formatted amount, with stable ids and
 * DiffUtil-based updates. Each row is built by FreeBetViewHolder, whose clicks go to a relay that
 * callers read through events, together with the tapped bet and its position. update diffs the
 * current items against a new list by id and hands the result to the two-argument update on the UI
 * scheduler.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.FavoriteBetVO
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import com.meldalor.core.ui.view.adapter.BaseAdapter

class FavoriteBetsAdapter(private val context: Context, val currencyFormatter: CurrencyFormatter) :
    BaseAdapter<FavoriteBetVO, FavoriteBetsAdapter.BaseHolder>() {

    /**
     * PublishRelay keeps no replay and sends no terminal events; events exposes it read-only.
     */
    internal val eventsRelay: PublishRelay<FavoriteBetsAdapterEvent> = PublishRelay.create()

    val events: Observable<FavoriteBetsAdapterEvent>
        get() = eventsRelay

    enum class Type {
        NORMAL,
        SELECTED
    }

    /**
     * Stable ids must be set before the adapter has observers, which RecyclerView otherwise
     * rejects; doing it in init meets that.
     */
    init {
        this.setHasStableIds(true)
    }

    /**
     * These ids back the stable ids, so each bet's id must be unique within the list.
     */
    override fun getItemId(position: Int): Long {
        val bet = items[position]
        return bet.id
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BaseHolder {
        val inflater = LayoutInflater.from(viewGroup.context)

        // getItemViewType only ever returns NORMAL, so every row uses item_favorite_bets; any
        // other type throws.
        if (viewType == Type.NORMAL.ordinal) {
            val view =
                inflater.inflate(normalCellId, viewGroup, false)
            return FreeBetViewHolder(view)
        } else {
            throw IllegalArgumentException("Unsupported view type: $viewType")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return Type.NORMAL.ordinal
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(
            items[position]
        )
    }

    /**
     * A copy of items is diffed, so later changes to the list do not alter the snapshot. The
     * result is observed on the UI scheduler, and the subscription is kept in the environment's
     * disposables.
     */
    fun update(newItems: List<FavoriteBetVO>, rxEnvironment: RxEnvironment) {
        rxEnvironment.disposables.add(
            Single.just(
                DiffUtil.calculateDiff(
                    DiffCallback(
                        ArrayList(items), newItems
                    )
                )
            )
                .subscribeOn(rxEnvironment.computationScheduler)
                .observeOn(rxEnvironment.uiScheduler)
                .subscribe { result ->
                    update(newItems, result)
                })
    }

    abstract inner class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(freeBetVO: FavoriteBetVO)

    }

    inner class FreeBetViewHolder(itemView: View) : BaseHolder(itemView) {

        /**
         * The amount view is looked up and the click listener replaced on every bind, so a
         * recycled row never keeps the previous bet.
         */
        override fun bind(freeBetVO: FavoriteBetVO) {

            val freeBetAmount =
                itemView.findViewById<TextView>(R.id.item_favorites_value)
            freeBetAmount.text = currencyFormatter.format(freeBetVO.value)

            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so it reflects later moves and is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                eventsRelay.accept(FavoriteBetsAdapterEvent.ClickEvent(freeBetVO, adapterPosition))
            }
        }
    }

    sealed class FavoriteBetsAdapterEvent(val data: FavoriteBetVO) {
        class ClickEvent(data: FavoriteBetVO, val index: Int) : FavoriteBetsAdapterEvent(data)
    }

    companion object {

        private val normalCellId: Int = R.layout.item_favorite_bets
    }

    class DiffCallback(private val oldItems: List<FavoriteBetVO>,
                       private val newItems: List<FavoriteBetVO>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size
        /**
         * Rows match by id alone.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val id = oldItems[oldItemPosition].id
            val id1 = newItems[newItemPosition].id

            return id == id1
        }

        /**
         * Reporting every matched pair as changed makes each surviving row rebind on update, even
         * when nothing in it differs; with the null payload below, that rebind is a full bind.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return null
        }
    }
}
