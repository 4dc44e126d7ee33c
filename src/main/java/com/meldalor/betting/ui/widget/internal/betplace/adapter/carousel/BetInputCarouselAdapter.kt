/*
 * Shows a carousel of bet-input items, giving every BetCarouselItemVO subtype its own view type
 * and view holder. For each position, getItemViewType maps the item's class to a TYPE_ constant,
 * onCreateViewHolder builds the holder for that constant, and onBindViewHolder checks that the
 * item and holder match before binding. Every holder receives the same relay, so all user actions
 * arrive on the single rxUiEvents stream. Row identity comes from each item's id through stable
 * ids, and list changes are diffed with BetCarouselItemDiffCallback.
 */
package com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil

import com.meldalor.betting.ui.event.InternalBetPlaceUIEvent
import com.meldalor.betting.ui.vo.betplace.BetCarouselItemVO
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder.AbstractBetInputCarouselViewHolder
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder.AllInStakeViewHolder
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder.CartStateToggleViewHolder
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder.FavouriteBetViewHolder
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder.FreeBetViewHolder
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder.MakeDepositViewHolder
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder.MaxStakeViewHolder
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder.MinStakeViewHolder
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder.RiskFreeBetViewHolder
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder.ShareViewHolder
import com.meldalor.betting.ui.widget.internal.betplace.adapter.carousel.viewholder.UnsupportedBetViewHolder
import com.meldalor.betting.ui.widget.internal.betplace.util.BetCarouselItemDiffCallback
import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import io.reactivex.Observable

/**
 * Represents bet input carousel adapter; every item kind gets its own view holder type.
 *
 * @see BetCarouselItemVO for all available carousel items within data set
 */
class BetInputCarouselAdapter : BaseAdapter<BetCarouselItemVO, AbstractBetInputCarouselViewHolder<*>>() {

    /**
     * These view type values link getItemViewType to onCreateViewHolder. They must stay distinct,
     * and a constant added here needs a branch in both methods.
     */
    companion object {
        const val TYPE_MAKE_DEPOSIT = 0
        const val TYPE_CART_STATE_TOGGLE = 1
        const val TYPE_BONUS_BET_FREE_BET = 2
        const val TYPE_BONUS_BET_RISK_FREE_BET = 3
        const val TYPE_BONUS_BET_UNSUPPORTED_BET = 4
        const val TYPE_FAVOURITE = 5
        const val TYPE_STAKE_MIN = 6
        const val TYPE_STAKE_MAX = 7
        const val TYPE_STAKE_ALL_IN = 8
        const val TYPE_SHARE = 9
    }

    /**
     * A single relay is shared by every holder the adapter creates. PublishRelay does not replay,
     * so events sent before anyone subscribes are lost. A relay has no error or completion signal,
     * so the stream cannot end.
     */
    private val _rxUiEvents: Relay<InternalBetPlaceUIEvent> = PublishRelay.create()
    /**
     * Exposed only as an Observable, so outside code can subscribe but cannot push events.
     */
    val rxUiEvents: Observable<InternalBetPlaceUIEvent> = _rxUiEvents

    /**
     * RecyclerView throws if stable ids are switched on after an observer is registered, and
     * enabling them in init avoids that.
     */
    init {
        setHasStableIds(true)
    }

    /**
     * With stable ids on, two items that share an id are treated as the same row, which mixes up
     * their animations and holder reuse.
     */
    override fun getItemId(position: Int): Long = items[position].id

    /**
     * This when has no else branch, so a new BetCarouselItemVO subtype stops compiling until it
     * gets a type here. For example, a Stake.Max item at position 3 returns 7.
     */
    override fun getItemViewType(position: Int): Int = when (val it = items[position]) {
        is BetCarouselItemVO.MakeDeposit -> TYPE_MAKE_DEPOSIT
        is BetCarouselItemVO.CartStateToggle -> TYPE_CART_STATE_TOGGLE
        is BetCarouselItemVO.Stake.BonusBet.FreeBet -> TYPE_BONUS_BET_FREE_BET
        is BetCarouselItemVO.Stake.BonusBet.RiskFreeBet -> TYPE_BONUS_BET_RISK_FREE_BET
        is BetCarouselItemVO.Stake.BonusBet.UnsupportedBet -> TYPE_BONUS_BET_UNSUPPORTED_BET
        is BetCarouselItemVO.Stake.Favourite -> TYPE_FAVOURITE
        is BetCarouselItemVO.Stake.Min -> TYPE_STAKE_MIN
        is BetCarouselItemVO.Stake.Max -> TYPE_STAKE_MAX
        is BetCarouselItemVO.Stake.AllIn -> TYPE_STAKE_ALL_IN
        is BetCarouselItemVO.Share -> TYPE_SHARE
    }

    /**
     * Each holder gets the parent, which it presumably uses for inflation, and the shared relay
     * for its events. The else branch is reached only if getItemViewType returns a value not
     * listed here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractBetInputCarouselViewHolder<*> = when (viewType) {
        TYPE_MAKE_DEPOSIT -> MakeDepositViewHolder(parent, _rxUiEvents)
        TYPE_CART_STATE_TOGGLE -> CartStateToggleViewHolder(parent, _rxUiEvents)
        TYPE_BONUS_BET_FREE_BET -> FreeBetViewHolder(parent, _rxUiEvents)
        TYPE_BONUS_BET_RISK_FREE_BET -> RiskFreeBetViewHolder(parent, _rxUiEvents)
        TYPE_BONUS_BET_UNSUPPORTED_BET -> UnsupportedBetViewHolder(parent, _rxUiEvents)
        TYPE_FAVOURITE -> FavouriteBetViewHolder(parent, _rxUiEvents)
        TYPE_STAKE_MIN -> MinStakeViewHolder(parent, _rxUiEvents)
        TYPE_STAKE_MAX -> MaxStakeViewHolder(parent, _rxUiEvents)
        TYPE_STAKE_ALL_IN -> AllInStakeViewHolder(parent, _rxUiEvents)
        TYPE_SHARE -> ShareViewHolder(parent, _rxUiEvents)
        else -> throw IllegalArgumentException("Unsupported view type \"$viewType\"")
    }

    /**
     * Handles both full and partial binds. The when picks a branch by the holder's concrete class.
     * It then casts the item at position with as? and throws ClassCastException naming both
     * classes if they disagree. A mismatch means the mappings in getItemViewType and
     * onCreateViewHolder have drifted apart. For example, if a MinStakeViewHolder were created for
     * a Stake.Max item, this would fail when binding instead of showing the wrong data. Payloads
     * are passed to bind unchanged, and by RecyclerView convention an empty list means a full
     * rebind.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AbstractBetInputCarouselViewHolder<*>, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is MakeDepositViewHolder -> holder.bind(items[position] as? BetCarouselItemVO.MakeDeposit
                    ?: throw ClassCastException("${BetCarouselItemVO.MakeDeposit::class.java.canonicalName} expected but was ${items[position].javaClass.canonicalName}"), payloads)

            is CartStateToggleViewHolder -> holder.bind(items[position] as? BetCarouselItemVO.CartStateToggle
                    ?: throw ClassCastException("${BetCarouselItemVO.CartStateToggle::class.java.canonicalName} expected but was ${items[position].javaClass.canonicalName}"), payloads)

            is FreeBetViewHolder -> holder.bind(items[position] as? BetCarouselItemVO.Stake.BonusBet.FreeBet
                    ?: throw ClassCastException("${BetCarouselItemVO.Stake.BonusBet.FreeBet::class.java.canonicalName} expected but was ${items[position].javaClass.canonicalName}"), payloads)

            is RiskFreeBetViewHolder -> holder.bind(items[position] as? BetCarouselItemVO.Stake.BonusBet.RiskFreeBet
                    ?: throw ClassCastException("${BetCarouselItemVO.Stake.BonusBet.RiskFreeBet::class.java.canonicalName} expected but was ${items[position].javaClass.canonicalName}"), payloads)

            is UnsupportedBetViewHolder -> holder.bind(items[position] as? BetCarouselItemVO.Stake.BonusBet.UnsupportedBet
                    ?: throw ClassCastException("${BetCarouselItemVO.Stake.BonusBet.UnsupportedBet::class.java.canonicalName} expected but was ${items[position].javaClass.canonicalName}"), payloads)

            is FavouriteBetViewHolder -> holder.bind(items[position] as? BetCarouselItemVO.Stake.Favourite
                    ?: throw ClassCastException("${BetCarouselItemVO.Stake.Favourite::class.java.canonicalName} expected but was ${items[position].javaClass.canonicalName}"), payloads)

            is MinStakeViewHolder -> holder.bind(items[position] as? BetCarouselItemVO.Stake.Min
                    ?: throw ClassCastException("${BetCarouselItemVO.Stake.Min::class.java.canonicalName} expected but was ${items[position].javaClass.canonicalName}"), payloads)

            is MaxStakeViewHolder -> holder.bind(items[position] as? BetCarouselItemVO.Stake.Max
                    ?: throw ClassCastException("${BetCarouselItemVO.Stake.Max::class.java.canonicalName} expected but was ${items[position].javaClass.canonicalName}"), payloads)

            is AllInStakeViewHolder -> holder.bind(items[position] as? BetCarouselItemVO.Stake.AllIn
                    ?: throw ClassCastException("${BetCarouselItemVO.Stake.AllIn::class.java.canonicalName} expected but was ${items[position].javaClass.canonicalName}"), payloads)

            is ShareViewHolder -> holder.bind(items[position] as? BetCarouselItemVO.Share
                    ?: throw ClassCastException("${BetCarouselItemVO.Share::class.java.canonicalName} expected but was ${items[position].javaClass.canonicalName}"), payloads)

            else -> throw IllegalArgumentException("Unsupported view holder \"${holder.javaClass.canonicalName}\"")
        }
    }

    /**
     * RecyclerView uses this overload for full binds. It forwards an empty payload list, so full
     * and partial binds follow the same checked path.
     */
    override fun onBindViewHolder(holder: AbstractBetInputCarouselViewHolder<*>, position: Int): Unit = onBindViewHolder(holder, position, mutableListOf())

    /**
     * The current items are passed as the old list and newItems as the new one, so the callback
     * compares what is shown with what will replace it.
     */
    override fun createDiffCallback(newItems: List<out BetCarouselItemVO>): DiffUtil.Callback = BetCarouselItemDiffCallback(items, newItems)

    /**
     * The count comes from the same items list that getItemId, getItemViewType and
     * onBindViewHolder index by position.
     */
    override fun getItemCount(): Int = items.size

}
