/*
 * A RecyclerView adapter for a profile list of ProfileBetVO items: operations, bets, nested coupon
 * history, coupon and superexpress stats, and two loading rows. getItemViewType maps each item
 * subclass to a view-type constant, onCreateViewHolder builds the matching inner holder, and
 * onBindViewHolder casts the item back to the type that holder expects. Every holder is an inner
 * class, so it reads the adapter's context, dateFormatFactory and currencyFormatter directly.
 * Attach and detach callbacks go to BaseViewHolder hooks. Operation and bet rows install a fresh
 * click listener on each bind, and events exposes eventsRelay read-only.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ICouponVO
import com.meldalor.data.vo.ProfileBetVO
import com.meldalor.sdk.bet.model.CouponType
import com.meldalor.ui.view.custom.view.BetParamsView
import com.meldalor.ui.viewmodel.contract.IProfileBetViewModel
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.invisible
import com.meldalor.utils.isBet
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable

import java.io.Serializable
import java.util.Locale
import kotlin.math.abs
import com.meldalor.core.ui.view.adapter.BaseAdapter

/**
 * The inner holders read the constructor dependencies: context for inflating layouts and reading
 * strings, dateFormatFactory for timestamps, and currencyFormatter for money.
 */
class ProfileBetsAdapter(
        private val context: Context,
        private val rx: RxEnvironment,
        private val dateFormatFactory: DateFormatFactory,
        private val currencyFormatter: CurrencyFormatter
) : BaseAdapter<ProfileBetVO, RecyclerView.ViewHolder>() {

    /**
     * getItemViewType and onCreateViewHolder must agree on these values. A new ProfileBetVO
     * subtype needs a constant, a branch in both of those whens, and a holder branch in
     * onBindViewHolder.
     */
    companion object {
        const val TYPE_OPERATION = 0
        const val TYPE_HISTORY = 1
        const val TYPE_BET = 2
        const val TYPE_COUPON_STATS = 3
        const val TYPE_TOTO_STATS = 4
        const val LOADING = 5
        const val LOADING_PROGRESS_STATE = 6
    }

    sealed class Event : Serializable {
        data class ShowDetails(val data: ProfileBetVO.BaseOperation) : Event()
    }

    /**
     * Because the relay is internal, code in this module can push events into it; a PublishRelay
     * delivers only to current subscribers and never sends a terminal event.
     */
    internal val eventsRelay = PublishRelay.create<Event>()!!

    /**
     * The relay is exposed as a plain Observable, so outside callers can subscribe but cannot
     * emit.
     */
    val events: Observable<Event>
        get() = eventsRelay

    /**
     * Only BaseViewHolder instances get the hook. Every holder built in onCreateViewHolder is one,
     * so this check only guards against foreign holders.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ProfileBetsAdapter.BaseViewHolder<*>) holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ProfileBetsAdapter.BaseViewHolder<*>) holder.onDetach()
    }

    /**
     * An unmapped subclass throws instead of falling back to a default row. For example, a
     * CouponStatsVO item yields 3.
     */
    override fun getItemViewType(position: Int) = items[position].let {
        return@let when (it) {
            is ProfileBetVO.OperationVO -> TYPE_OPERATION
            is ProfileBetVO.HistoryItems -> TYPE_HISTORY
            is ProfileBetVO.BetVO -> TYPE_BET
            is ProfileBetVO.CouponStatsVO -> TYPE_COUPON_STATS
            is ProfileBetVO.SuperexpressStatsVO -> TYPE_TOTO_STATS
            is ProfileBetVO.LoadingView -> LOADING
            is ProfileBetVO.LoadingProgressVO -> LOADING_PROGRESS_STATE
            else -> throw IllegalStateException("Data class is not supported")
        }
    }

    /**
     * TYPE_COUPON_STATS and TYPE_TOTO_STATS inflate the same layout, but they need different
     * holder classes because each binds a different item type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_OPERATION -> OperationViewHolder(parent, R.layout.vh_profile_operation)
            TYPE_HISTORY -> HistoryItemsHolder(parent, R.layout.vh_profile_coupon_items)
            TYPE_BET -> BetViewHolder(parent, R.layout.vh_profile_bet)
            TYPE_COUPON_STATS -> CouponStatsViewHolder(parent, R.layout.vh_profile_coupon_stats)
            TYPE_TOTO_STATS -> SuperexpressStatsViewHolder(parent, R.layout.vh_profile_coupon_stats)
            LOADING -> LoadingViewHolder(parent, R.layout.vh_profile_loading)
            LOADING_PROGRESS_STATE -> LoadingProgressStateHolder(parent, R.layout.vh_profile_loading_progress)
            else -> throw IllegalStateException("View type $viewType is not supported")
        }
    }

    /**
     * Dispatch is by holder class, and each cast relies on getItemViewType having chosen that
     * holder for this position. If they disagree, the cast throws ClassCastException. A holder
     * matching no branch is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        items[position].let {
            when (holder) {
                is OperationViewHolder -> holder.bind(it as ProfileBetVO.OperationVO)
                is HistoryItemsHolder -> holder.bind(it as ProfileBetVO.HistoryItems)
                is BetViewHolder -> holder.bind(it as ProfileBetVO.BetVO)
                is CouponStatsViewHolder -> holder.bind(it as ProfileBetVO.CouponStatsVO)
                is SuperexpressStatsViewHolder -> holder.bind(it as ProfileBetVO.SuperexpressStatsVO)
                is LoadingViewHolder -> holder.bind(it as ProfileBetVO.LoadingView)
                is LoadingProgressStateHolder -> holder.bind(it as ProfileBetVO.LoadingProgressVO)
            }
        }
    }


    /**
     * bind is empty because the loading layout shows nothing that depends on the item.
     */
    inner class LoadingViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int) : BaseViewHolder<ProfileBetVO.LoadingView>(parent, layoutRes) {
        override fun bind(item: ProfileBetVO.LoadingView) {

        }
    }

    inner class LoadingProgressStateHolder(parent: ViewGroup, @LayoutRes layoutRes: Int)
        : BaseViewHolder<ProfileBetVO.LoadingProgressVO>(parent, layoutRes) {
        override fun bind(item: ProfileBetVO.LoadingProgressVO) {
        }
    }

    inner class HistoryItemsHolder(parent: ViewGroup, @LayoutRes layoutRes: Int)
        : BaseViewHolder<ProfileBetVO.HistoryItems>(parent, layoutRes) {
        private val recylerView
            get() = itemView.findViewById<RecyclerView>(R.id.vh_profile_coupon_items_rcv)!!
        /**
         * Each holder creates one nested adapter and reuses it across recycles; bind only replaces
         * its contents.
         */
        private var couponAdapter: ProfileCouponAdapter = ProfileCouponAdapter(context, dateFormatFactory)

        /**
         * The layout manager and adapter are set once, when the holder is created, rather than on
         * every bind.
         */
        init {
            recylerView.apply {
                layoutManager = ProfileBetsAdapterHistoryItemsHolderSpecialInlinedLetLambda1(this@ProfileBetsAdapter.context, RecyclerView.VERTICAL, false, this@HistoryItemsHolder)
                adapter = couponAdapter
            }
        }

        override fun bind(item: ProfileBetVO.HistoryItems) {
            couponAdapter.update(item.items)
        }
    }

    /**
     * The layout is inflated with attachToRoot false because RecyclerView attaches the item view
     * itself.
     */
    abstract inner class BaseViewHolder<I : ProfileBetVO>(parent: ViewGroup, @LayoutRes layoutResId: Int)
        : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {
        abstract internal fun bind(item: I)

        /**
         * These are no-op defaults; a subclass overrides them to react when its view enters or
         * leaves the window.
         */
        internal open fun onAttach() {}
        internal open fun onDetach() {}
    }

    inner class OperationViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int)
        : BaseOperationRelatedViewHolder<ProfileBetVO.OperationVO>(parent, layoutRes) {
        override fun getMarker() = itemView.findViewById<TextView>(R.id.vh_profile_operations_marker)!!

        override fun getTimestamp() = itemView!!.findViewById<TextView>(R.id.vh_profile_operations_timestamp)!!

        override fun getTitle() = itemView!!.findViewById<TextView>(R.id.vh_profile_operations_title)!!

        override fun getDropDown() = itemView.findViewById<ImageView>(R.id.vh_profile_operations_dropdown)!!

        /**
         * Like the other view getters, this runs findViewById on every access instead of caching
         * the view.
         */
        private val balance
            get() = itemView.findViewById<TextView>(R.id.vh_profile_operations_balance)!!

        private val change
            get() = itemView.findViewById<TextView>(R.id.vh_profile_operations_change)!!

        /**
         * super.bind fills the marker, timestamp, dropdown and click listener first; this subclass
         * then adds the title and the two amounts, with balance and change using different
         * formatter methods.
         */
        override fun bind(item: ProfileBetVO.OperationVO) {
            super.bind(item)
            getTitle().text = item.operation.name
            balance.text = currencyFormatter.balanceFormat(item.operation.balance)
            change.text = currencyFormatter.format(item.operation.result)
        }
    }


    inner class CouponStatsViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int)
        : BaseStatsViewHolder<ProfileBetVO.CouponStatsVO>(parent, layoutRes) {

        override fun bind(item: ProfileBetVO.CouponStatsVO) {
            val betsView = betsView
            // All five slots must be filled before requireNoNulls runs below, or it throws
            // IllegalArgumentException.
            val params = arrayOfNulls<BetParamsView.Param?>(5)
            params[0] = BetParamsView.Param(item.marker, R.color.text)
            params[1] = BetParamsView.Param(dateFormatFactory.getDateTimeWithYear().format(item.timeMills), R.color.text)
            params[2] = BetParamsView.Param(when (item.type) {
                CouponType.SINGLE -> context.getString(R.string.coupon_item_bet_type_single)
                CouponType.EXPRESS -> context.getString(R.string.coupon_item_bet_type_combo)
                CouponType.SYSTEM -> context.getString(R.string.coupon_item_bet_type_system)
            }, R.color.text)
            // SINGLE and EXPRESS print the coefficient with two decimals under Locale.US, so 1.5
            // becomes "1.50" whatever the device locale is. SYSTEM shows the system's own message
            // and throws if system is null.
            params[3] = BetParamsView.Param(when (item.type) {
                CouponType.SINGLE -> String.format(Locale.US, "%.2f", item.coefficient)
                CouponType.EXPRESS -> String.format(Locale.US, "%.2f", item.coefficient)
                CouponType.SYSTEM -> item.system?.asMessage() ?: throw IllegalStateException("System is null")
            }, R.color.text)
            // The stake is shown unsigned, so a stake of -100 is formatted as 100.
            params[4] = BetParamsView.Param(currencyFormatter.format(abs(item.stake)), R.color.text)

            val paramsList = params.requireNoNulls().toMutableList()
            // The settlement time is appended as a sixth, pale row only when it is present and
            // positive; null or 0 leaves five rows.
            item.calculatedTimeMills?.let { calculated ->
                if (calculated > 0L) {
                    paramsList.add(BetParamsView.Param(dateFormatFactory.getDateTimeWithYear().format(calculated), R.color.text_pale))
                }
            }
            betsView.setParams(paramsList)
        }
    }

    inner class SuperexpressStatsViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int)
        : BaseStatsViewHolder<ProfileBetVO.SuperexpressStatsVO>(parent, layoutRes) {

        override fun bind(item: ProfileBetVO.SuperexpressStatsVO) {
            val betsView = betsView
            val params = arrayOfNulls<BetParamsView.Param?>(5)
            params[0] = BetParamsView.Param(item.marker, R.color.text)
            params[1] = BetParamsView.Param(dateFormatFactory.getDateTimeWithYear().format(item.regTimeMills), R.color.text)
            params[2] = BetParamsView.Param(context.getString(R.string.section_superexpress), R.color.text)
            // The outcome count follows the label after one space character.
            params[3] = BetParamsView.Param(context.getString(R.string.superexpress_winning_outcomes_number) + ' ' + item.outcomes, R.color.text)

            // The WIN text gets a trailing space. Any result other than WIN or LOSE falls to the
            // unknown text.
            val resultString = when (item.result) {
                ICouponVO.Result.WIN -> context.getString(R.string.history_superexpress_won) + ' '
                ICouponVO.Result.LOSE -> context.getString(R.string.history_superexpress_lost)
                else -> context.getString(R.string.history_superexpress_unknown)
            }

            // The colour uses the same branches as the text, so WIN is shown in the up colour,
            // LOSE in the down colour, and anything else in plain text colour.
            params[4] = BetParamsView.Param(resultString,
                    when (item.result) {
                        ICouponVO.Result.WIN -> R.color.quote_up_color
                        ICouponVO.Result.LOSE -> R.color.quote_down_color
                        else -> R.color.text
                    })

            val paramsList = params.requireNoNulls().toMutableList()
            // This is the same rule as the coupon stats: a null or non-positive settlement time
            // adds no sixth row.
            item.calculatedTimeMillis?.let { calculated ->
                if (calculated > 0L) {
                    paramsList.add(BetParamsView.Param(dateFormatFactory.getDateTimeWithYear().format(calculated), R.color.text_pale))
                }
            }
            betsView.setParams(paramsList)
        }
    }

    /**
     * Both stats holders find their params view here, so each stats layout must contain this id.
     */
    abstract inner class BaseStatsViewHolder<I : ProfileBetVO.BaseStats>(parent: ViewGroup, @LayoutRes layoutRes: Int)
        : BaseViewHolder<I>(parent, layoutRes) {

        protected val betsView
            get() = itemView.findViewById<BetParamsView>(R.id.vh_profile_coupons_stats_view)!!

    }

    inner class BetViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int)
        : BaseOperationRelatedViewHolder<ProfileBetVO.BetVO>(parent, layoutRes) {

        override fun getMarker() = itemView.findViewById<TextView>(R.id.vh_profile_bets_marker)!!

        override fun getTimestamp() = itemView!!.findViewById<TextView>(R.id.vh_profile_bets_timestamp)!!

        override fun getDropDown() = itemView.findViewById<ImageView>(R.id.vh_profile_bets_dropdown)!!

        override fun getTitle() = itemView!!.findViewById<TextView>(R.id.vh_profile_bets_title)!!

        private val lineType
            get() = itemView.findViewById<TextView>(R.id.vh_profile_bets_line_type)!!

        private val stake
            get() = itemView.findViewById<TextView>(R.id.vh_profile_bets_stake)!!

        private val resultContainer
            get() = itemView.findViewById<LinearLayout>(R.id.vh_profile_bets_result_container)!!

        private val result
            get() = itemView.findViewById<TextView>(R.id.vh_profile_bets_result)!!

        override fun bind(item: ProfileBetVO.BetVO) {
            super.bind(item)
            val lineType = lineType
            // Visibility is set inside the same branches as the text. isOrdinaryBet is checked
            // first, so if both flags are true the line label wins. Otherwise the view is hidden
            // and its text cleared.
            lineType.text = when {
                item.operation.isOrdinaryBet -> {
                    this@BetViewHolder.lineType.visible()
                    context.getString(R.string.profile_bet_type_line)
                }
                item.operation.isSuperexpressBet -> {
                    this@BetViewHolder.lineType.visible()
                    context.getString(R.string.profile_bet_type_superexpress)
                }
                else -> {
                    this@BetViewHolder.lineType.gone()
                    ""
                }
            }

            // In OPERATIONS mode the title is the formatted balance and the stake keeps its sign.
            // In BETS mode the title is the name and the stake is unsigned. For a stake of -50,
            // OPERATIONS shows -50 and BETS shows 50.
            when (item.mode) {
                IProfileBetViewModel.Mode.OPERATIONS -> {
                    getTitle().text = currencyFormatter.format(item.operation.balance)
                    stake.text = currencyFormatter.format(item.operation.stake)
                }
                IProfileBetViewModel.Mode.BETS -> {
                    getTitle().text = item.operation.name
                    stake.text = currencyFormatter.format(abs(item.operation.stake))
                }
            }

            // The result row appears only for a positive result; zero or negative hides it. The
            // explicit gone call matters because a recycled holder may still show a previous
            // item's row.
            if (item.operation.result > 0) {
                resultContainer.visible()
                this.result.text = currencyFormatter.format(item.operation.result)
            } else {
                resultContainer.gone()
            }
        }
    }

    /**
     * Subclasses supply their own view ids through the abstract getters, so this shared bind works
     * across different layouts.
     */
    abstract inner class BaseOperationRelatedViewHolder<I : ProfileBetVO.BaseOperation>(parent: ViewGroup, @LayoutRes layoutRes: Int)
        : BaseViewHolder<I>(parent, layoutRes) {

        internal val adapter: ProfileBetsAdapter get() = this@ProfileBetsAdapter

        abstract fun getDropDown(): ImageView

        abstract fun getMarker(): TextView

        abstract fun getTimestamp(): TextView

        abstract fun getTitle(): TextView

        /**
         * CallSuper makes subclasses call this bind, which sets the shared fields and the click
         * listener.
         */
        @CallSuper
        override fun bind(item: I) {
            getMarker().text = item.operation.marker
            // The timestamp text is cleared when no last timestamp exists.
            getTimestamp().text = item.operation.lastTimestampMillis?.let {
                dateFormatFactory.getDateTimeWithoutYear().format(it)
            } ?: ""

            val dropDown = getDropDown()
            // The dropdown is shown only for bets, turned 180 degrees when the item is expanded.
            // Otherwise it is made invisible, not gone, so the row keeps its layout space.
            if (item.operation.isBet()) {
                dropDown.visible()
                dropDown.rotation = if (item.isExpanded) 180f else 0f
            } else {
                dropDown.invisible()
            }

            // The listener is replaced on every bind so it holds the item currently bound, not one
            // left over from before recycling.
            itemView.setOnClickListener(ProfileBetsAdapterBaseOperationRelatedViewHolderBindClosure3(this, item))
        }
    }
}
