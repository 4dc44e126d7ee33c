/*
 * Turns a list of top-screen entities into RecyclerView rows of three kinds: events, tournament
 * headers and discipline headers. Each entity's class picks an integer view type, and that type
 * picks which holder to create. On binding, the holder's class picks which entity cast to apply.
 * Event and discipline-header holders share one relay for UI events, which callers read through
 * rxUiEvents. Attach and detach callbacks are forwarded only to holders extending BaseViewHolder.
 */
package com.meldalor.top.ui.adapter.entities

import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.RxEnvironment
import com.meldalor.top.ui.adapter.entities.viewholder.BaseViewHolder
import com.meldalor.top.ui.adapter.entities.viewholder.DisciplineHeaderViewHolder
import com.meldalor.top.ui.adapter.entities.viewholder.TopEventViewHolder
import com.meldalor.top.ui.adapter.entities.viewholder.TournamentHeaderViewHolder
import com.meldalor.top.ui.event.InternalTopUIEvent
import com.meldalor.top.ui.vo.TopEntity
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

class TopAdapter(
    private val clock: IClock,
    private val rx: RxEnvironment,
    private val lifecycleOwner: LifecycleOwner
) : BaseAdapter<TopEntity, RecyclerView.ViewHolder>() {
    /**
     * A PublishRelay replays nothing, so subscribers to rxUiEvents see only events sent after they
     * subscribe; the writable side stays private and is passed only to holders.
     */
    private val _rxUiEvents: Relay<InternalTopUIEvent> = PublishRelay.create()
    val rxUiEvents: Observable<InternalTopUIEvent> = _rxUiEvents

    override fun getItemViewType(position: Int): Int {
        val entity = items[position]
        // The when has no else branch, which compiles only because these three checks cover every
        // TopEntity subtype; adding a subtype turns this into a compile error.
        return when (entity) {
            is TopEntity.TopEvent -> TYPE_TOP_EVENT
            is TopEntity.TournamentHeader -> TYPE_TOURNAMENT_HEADER
            is TopEntity.DisciplineHeader -> TYPE_DISCIPLINE_HEADER
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_TOP_EVENT -> TopEventViewHolder(parent, clock, rx, _rxUiEvents, lifecycleOwner)
            TYPE_TOURNAMENT_HEADER -> TournamentHeaderViewHolder(parent, lifecycleOwner)
            TYPE_DISCIPLINE_HEADER -> DisciplineHeaderViewHolder(parent, _rxUiEvents, lifecycleOwner)
            else -> throw IllegalArgumentException("Unsupported view type \"$viewType\"")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's class, not the entity, picks the cast; if the item at this position doesn't
        // match, requireAs throws instead of binding the wrong data.
        when (holder) {
            is TopEventViewHolder -> holder.bind(items[position].requireAs<TopEntity.TopEvent>())
            is TournamentHeaderViewHolder -> holder.bind(items[position].requireAs<TopEntity.TournamentHeader>())
            is DisciplineHeaderViewHolder -> holder.bind(items[position].requireAs<TopEntity.DisciplineHeader>())
            else -> throw IllegalArgumentException("Unsupported view holder \"${holder::class.java.canonicalName}\"")
        }
    }

    /**
     * Holders that do not extend BaseViewHolder get no attach or detach call.
     */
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

    // Casts an adapter item to the type expected by the view holder, failing with a descriptive message.
    private inline fun <reified T : Any> Any?.requireAs(): T {
        // Null is rejected first so that the cast-failure message below can read this::class on a
        // value known to be non-null.
        if (this == null) {
            throw NullPointerException("\"${T::class.java.canonicalName} expected but was \"null\"")
        }
        return this as? T
            ?: throw ClassCastException("${T::class.java.canonicalName} expected but was ${this::class.java.canonicalName}")
    }

    companion object {
        const val TYPE_TOP_EVENT = 0
        const val TYPE_TOURNAMENT_HEADER = 1
        const val TYPE_TOURNAMENT_SELECTOR = 2
        const val TYPE_DISCIPLINE_HEADER = 3
    }
}
