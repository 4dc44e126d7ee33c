package com.meldalor.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.meldalor.R
import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.meldalor.data.dto.SubscriptionTypeDTO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.data.vo.LineupItemVO
import com.meldalor.data.vo.QuoteVO
import com.meldalor.sdk.line.model.Subcategory
import com.meldalor.ui.view.custom.view.LineupQuoteView
import com.meldalor.ui.view.custom.view.SellView
import com.meldalor.utils.DisciplineUtils
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import io.reactivex.Observable
import java.io.Serializable
import java.util.Locale

/**
 * The lineup of an event page: the event's (and its sub-events') headers, main outcomes, hands and
 * totals, the secondary subcategories with their tables, and the client's bets on the event.
 * Quote clicks and toggles come out as [events], the bets' sell actions as [historyEvents].
 */
class EventAdapter(
        private val context: Context,
        private val rx: RxEnvironment,
        private val dateFormatFactory: DateFormatFactory,
        private val currencyFormatter: CurrencyFormatter
) : BaseAdapter<LineupItemVO, EventAdapter.BaseViewHolder<*>>() {

    companion object {
        private const val TYPE_EVENT_HEADER = 0
        private const val TYPE_MAIN_OUTCOMES = 1
        private const val TYPE_HAND = 2
        private const val TYPE_TOTAL = 3
        private const val TYPE_SECONDARY_SUBCATEGORY_HEADER = 4
        private const val TYPE_SECONDARY_SUBCATEGORY_TABLE = 5
        private const val TYPE_EXISTING_BETS_HEADER = 6
        private const val TYPE_EXISTING_BET = 7
    }

    sealed class UIEvent : Serializable {
        class QuoteClicked(val eventId: Int, val quoteId: Int, val quoteParam: Int?) : UIEvent()
        class SubcategoryToggled(val eventId: Int, val subcategoryId: Int) : UIEvent()
        class FilterClicked(val disciplineId: Int, val subcategories: ArrayList<Subcategory>) : UIEvent()
        class ExistingBetsToggled(val isToggled: Boolean) : UIEvent()
        class SubcategoryFavorited(val item: LineupItemVO.SecondarySubcategoryHeaderVO) : UIEvent()
        class SubEventSubscription(val item: LineupItemVO.EventHeaderVO) : UIEvent()
    }

    internal val eventsRelay: PublishRelay<UIEvent> = PublishRelay.create()
    val events: Observable<UIEvent>
        get() = eventsRelay

    internal val historyRelay: PublishRelay<HistoryAdapter.Event> = PublishRelay.create()
    val historyEvents: Observable<HistoryAdapter.Event>
        get() = historyRelay

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is LineupItemVO.EventHeaderVO -> TYPE_EVENT_HEADER
        is LineupItemVO.MainOutcomesVO -> TYPE_MAIN_OUTCOMES
        is LineupItemVO.HandVO -> TYPE_HAND
        is LineupItemVO.TotalVO -> TYPE_TOTAL
        is LineupItemVO.SecondarySubcategoryHeaderVO -> TYPE_SECONDARY_SUBCATEGORY_HEADER
        is LineupItemVO.SecondarySubcategoryTableVO -> TYPE_SECONDARY_SUBCATEGORY_TABLE
        is LineupItemVO.ExistingBetsHeaderVO -> TYPE_EXISTING_BETS_HEADER
        is LineupItemVO.ExistingBetVO -> TYPE_EXISTING_BET
    }

    /**
     * The event headers stick to the top of the list while their lineup scrolls.
     */
    override fun isStickyHeader(viewType: Int): Boolean = viewType == TYPE_EVENT_HEADER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<*> = when (viewType) {
        TYPE_EVENT_HEADER -> EventHeaderViewHolder(parent)
        TYPE_MAIN_OUTCOMES -> MainOutcomesViewHolder(parent)
        TYPE_HAND -> HandViewHolder(parent)
        TYPE_TOTAL -> TotalViewHolder(parent)
        TYPE_SECONDARY_SUBCATEGORY_HEADER -> SecondarySubcategoryHeaderViewHolder(parent)
        TYPE_SECONDARY_SUBCATEGORY_TABLE -> SecondarySubcategoryTableViewHolder(parent)
        TYPE_EXISTING_BETS_HEADER -> ExistingBetsHeaderViewHolder(parent)
        TYPE_EXISTING_BET -> ExistingBetDataViewHolder(parent)
        else -> throw IllegalArgumentException("Unsupported view type: $viewType")
    }

    override fun onBindViewHolder(holder: BaseViewHolder<*>, position: Int) {
        holder.bindItem(items[position])
    }

    abstract inner class BaseViewHolder<I : LineupItemVO>(parent: ViewGroup, @LayoutRes layoutResId: Int) :
            RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {

        val adapter: EventAdapter
            get() = this@EventAdapter

        abstract fun bind(item: I)

        @Suppress("UNCHECKED_CAST")
        internal fun bindItem(item: LineupItemVO) = bind(item as I)
    }

    abstract inner class QuoteViewHolder<I : LineupItemVO>(parent: ViewGroup, @LayoutRes layoutResId: Int) :
            BaseViewHolder<I>(parent, layoutResId) {

        /**
         * A blocked quote takes no clicks.
         */
        protected fun bindQuoteToView(quoteVO: QuoteVO, quoteView: LineupQuoteView) {
            quoteView.vo = quoteVO
            quoteView.setOnClickListener(if (quoteVO.isBlocked) null else EventAdapterQuoteViewHolderBindQuoteToViewClosure(this, quoteVO))
        }
    }

    inner class EventHeaderViewHolder(parent: ViewGroup) :
            BaseViewHolder<LineupItemVO.EventHeaderVO>(parent, R.layout.vh_lineup_event_header) {
        private val titleTv: TextView = itemView.findViewById(R.id.vh_lineup_event_header_title)
        private val lockIv: ImageView = itemView.findViewById(R.id.vh_lineup_event_header_locked)
        private val subscriptionIv: ImageView = itemView.findViewById(R.id.vh_lineup_event_header_subscription)

        override fun bind(item: LineupItemVO.EventHeaderVO) {
            titleTv.text = item.score?.let { context.getString(R.string.general_score, it.first, it.second) + " " + item.title }
                    ?: item.title
            if (item.isBlocked) lockIv.visible() else lockIv.gone()
            itemView.setBackgroundColor(ContextCompat.getColor(context, DisciplineUtils.bgColorsResId(item.disciplineId)))
            subscriptionIv.setImageResource(when (item.subscriptionState) {
                is SubscriptionTypeDTO.SubscribedToEvents -> R.drawable.subscribe_events
                is SubscriptionTypeDTO.SubscribedToResults -> R.drawable.icon_subcribe_result
                else -> R.drawable.subscribe_favourite
            })
            subscriptionIv.alpha = if (item.subscriptionState is SubscriptionTypeDTO.HasNoSubscription) 0.5f else 1f
            subscriptionIv.setOnClickListener(EventAdapterEventHeaderViewHolderBindClosure(this, item))
        }
    }

    inner class MainOutcomesViewHolder(parent: ViewGroup) :
            QuoteViewHolder<LineupItemVO.MainOutcomesVO>(parent, R.layout.vh_lineup_main_outcomes) {
        private val container: LinearLayout = itemView.findViewById(R.id.vh_lineup_main_outcomes_container)

        override fun bind(item: LineupItemVO.MainOutcomesVO) {
            // One quote view a quote: views are added or dropped to match the count.
            while (container.childCount > item.quotes.size) {
                container.removeViewAt(container.childCount - 1)
            }
            while (container.childCount < item.quotes.size) {
                container.addView(LineupQuoteView(context), LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            }
            item.quotes.forEachIndexed { index, quote -> bindQuoteToView(quote, container.getChildAt(index) as LineupQuoteView) }
        }
    }

    inner class HandViewHolder(parent: ViewGroup) :
            QuoteViewHolder<LineupItemVO.HandVO>(parent, R.layout.vh_lineup_double_quote) {
        private val firstTitleTv: TextView = itemView.findViewById(R.id.vh_lineup_double_quote_first_title)
        private val secondTitleTv: TextView = itemView.findViewById(R.id.vh_lineup_double_quote_second_title)
        private val firstQuote: LineupQuoteView = itemView.findViewById(R.id.vh_lineup_double_quote_first)
        private val secondQuote: LineupQuoteView = itemView.findViewById(R.id.vh_lineup_double_quote_second)

        override fun bind(item: LineupItemVO.HandVO) {
            firstTitleTv.text = item.negativeParameterValue
            secondTitleTv.text = item.positiveParameterValue
            bindQuoteToView(item.quoteNegative, firstQuote)
            bindQuoteToView(item.quotePositive, secondQuote)
        }
    }

    inner class TotalViewHolder(parent: ViewGroup) :
            QuoteViewHolder<LineupItemVO.TotalVO>(parent, R.layout.vh_lineup_double_quote) {
        private val firstTitleTv: TextView = itemView.findViewById(R.id.vh_lineup_double_quote_first_title)
        private val secondTitleTv: TextView = itemView.findViewById(R.id.vh_lineup_double_quote_second_title)
        private val firstQuote: LineupQuoteView = itemView.findViewById(R.id.vh_lineup_double_quote_first)
        private val secondQuote: LineupQuoteView = itemView.findViewById(R.id.vh_lineup_double_quote_second)

        override fun bind(item: LineupItemVO.TotalVO) {
            firstTitleTv.text = item.parameterValue
            secondTitleTv.text = item.parameterValue
            bindQuoteToView(item.quoteOver, firstQuote)
            bindQuoteToView(item.quoteUnder, secondQuote)
        }
    }

    inner class SecondarySubcategoryHeaderViewHolder(parent: ViewGroup) :
            BaseViewHolder<LineupItemVO.SecondarySubcategoryHeaderVO>(parent, R.layout.vh_lineup_subcategory_header) {
        private val nameTv: TextView = itemView.findViewById(R.id.vh_lineup_subcategory_header_name)
        private val expandIv: ImageView = itemView.findViewById(R.id.vh_lineup_subcategory_header_expand)
        private val favoriteIv: ImageView = itemView.findViewById(R.id.vh_lineup_subcategory_header_favorite)

        override fun bind(item: LineupItemVO.SecondarySubcategoryHeaderVO) {
            nameTv.text = item.name
            expandIv.rotation = if (item.isExpanded) 180f else 0f
            itemView.setOnClickListener(EventAdapterSecondarySubcategoryHeaderViewHolderBindClosure3(this, item))
            favoriteIv.setImageDrawable(ContextCompat.getDrawable(context,
                    if (item.favoriteState.shouldShowIcon) R.drawable.subcategory_subscription_on
                    else R.drawable.subcategory_subscription_off))
            favoriteIv.setOnClickListener(EventAdapterSecondarySubcategoryHeaderViewHolderBindInlinedApplyLambda1(favoriteIv, this, item))
        }
    }

    inner class SecondarySubcategoryTableViewHolder(parent: ViewGroup) :
            BaseViewHolder<LineupItemVO.SecondarySubcategoryTableVO>(parent, R.layout.vh_lineup_subcategory_table) {
        private val tableRcv: RecyclerView = itemView.findViewById(R.id.vh_lineup_subcategory_table_rcv)
        private val tableAdapter = EventSubcategoryAdapter(context)

        init {
            tableRcv.layoutManager = EventAdapterSecondarySubcategoryTableViewHolderClosure(this, context)
            tableRcv.itemAnimator = null
            tableRcv.adapter = tableAdapter
            rx.disposables.add(tableAdapter.events.map(EventAdapterSecondarySubcategoryTableViewHolderEventsClosure).subscribe(eventsRelay))
        }

        override fun bind(item: LineupItemVO.SecondarySubcategoryTableVO) {
            tableAdapter.update(item.rows, item.diff)
        }
    }

    inner class ExistingBetsHeaderViewHolder(parent: ViewGroup) :
            BaseViewHolder<LineupItemVO.ExistingBetsHeaderVO>(parent, R.layout.vh_lineup_existing_bets_header) {
        private val titleTv: TextView = itemView.findViewById(R.id.vh_lineup_existing_bets_header_title)
        private val expandIv: ImageView = itemView.findViewById(R.id.vh_lineup_existing_bets_header_expand)

        override fun bind(item: LineupItemVO.ExistingBetsHeaderVO) {
            titleTv.text = item.numberOfBets.toString()
            expandIv.rotation = if (item.isExpanded) 180f else 0f
            itemView.setOnClickListener(EventAdapterExistingBetsHeaderViewHolderBindClosure5(this, item))
        }
    }

    inner class ExistingBetDataViewHolder(parent: ViewGroup) :
            BaseViewHolder<LineupItemVO.ExistingBetVO>(parent, R.layout.vh_history_item) {
        private val title = itemView.findViewById<TextView>(R.id.vh_history_item_title)
        private val time = itemView.findViewById<TextView>(R.id.vh_history_item_time)
        private val sum = itemView.findViewById<TextView>(R.id.vh_history_item_sum)
        private val coefficient = itemView.findViewById<TextView>(R.id.vh_history_item_coefficient)
        private val state = itemView.findViewById<TextView>(R.id.vh_history_item_state)
        private val outcome = itemView.findViewById<TextView>(R.id.vh_history_item_outcome)
        private val subscription = itemView.findViewById<ImageView>(R.id.vh_history_item_subscription)
        private val bets = itemView.findViewById<RecyclerView>(R.id.vh_history_item_bets)
        private val sellView = itemView.findViewById<SellView>(R.id.vh_history_item_sell)
        private val couponAdapter = HistoryCouponAdapter(context, dateFormatFactory)
        private var data: HistoryItemVO? = null

        init {
            bets.layoutManager = EventAdapterExistingBetDataViewHolderSpecialInlinedLetLambda1(context, RecyclerView.VERTICAL, false, this)
            bets.adapter = couponAdapter
            rx.disposables.add(couponAdapter.events.subscribe(historyRelay))
            rx.disposables.add(sellView.settingsRelay.subscribe(EventAdapterExistingBetDataViewHolderClosure2(this)))
            rx.disposables.add(sellView.eventsRelay.subscribe { _ ->
                data?.let { historyRelay.accept(HistoryAdapter.Event.SellEvent(it)) }
            })
        }

        override fun bind(item: LineupItemVO.ExistingBetVO) {
            val data = item.data
            this.data = data
            title.text = data.marker
            time.text = dateFormatFactory.getDateTimeWithoutYear().format(data.regTime)
            sum.text = formatMoney(data.sum, data)
            coefficient.text = String.format(Locale.US, "%.2f", data.coefficient)
            state.setText(data.state.shortDescriptionResId)
            val dataOutcome = data.outcome
            if (data.hasOutCome && dataOutcome != null) {
                outcome.text = formatMoney(dataOutcome, data)
                outcome.visible()
            } else {
                outcome.gone()
            }
            subscription.gone()
            couponAdapter.update(data.bets, diff = null)

            val sellCondition = data.sellCondition
            if (data.state == HistoryItemVO.State.REGISTERED && sellCondition != null) {
                sellView.visible()
                sellView.payload = SellView.Payload(
                        isApproved = data.betSellSetting.approved,
                        upPressed = data.betSellSetting.value != "none",
                        downPressed = data.betSellSetting.value == "all")
                sellView.updateSellText(context.getString(R.string.bet_sell_price, formatMoney(sellCondition.price, data)))
                sellView.setOnClickListener(EventAdapterExistingBetDataViewHolderBindClosure2x1)
            } else {
                sellView.gone()
            }
        }

        private fun formatMoney(amount: Double, item: HistoryItemVO): String =
                String.format(Locale.getDefault(), "%.2f %s", amount, item.currency.getSymbol(Locale.getDefault()))
    }
}
