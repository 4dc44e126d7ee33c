package com.meldalor.ui.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxrelay2.PublishRelay
import com.meldalor.R
import com.meldalor.core.ui.view.adapter.BaseAdapter
import com.meldalor.data.dto.BetSellSettingDTO
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.HistoryItemVO
import com.meldalor.ui.view.custom.view.SellView
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import io.reactivex.Observable
import java.io.Serializable
import java.util.Locale

/**
 * Coupons of the bet history: each row shows the coupon with its bets (a nested
 * [HistoryCouponAdapter]), its state and, while the coupon can be sold, the sell controls. Clicks,
 * sell requests, result subscriptions and sell settings come out as [events].
 */
class HistoryAdapter(
        private val context: Context,
        private val rx: RxEnvironment,
        private val dateFormatFactory: DateFormatFactory,
        private val currencyFormatter: CurrencyFormatter
) : BaseAdapter<HistoryItemVO, HistoryAdapter.SimpleHolder>() {

    sealed class Event : Serializable {
        data class EventClick(val eventId: Int) : Event()
        data class SellEvent(val historyItem: HistoryItemVO) : Event()
        data class SubscriptionEvent(val historyItem: HistoryItemVO) : Event()
        data class BetSellSettingsChange(val setting: BetSellSettingDTO) : Event()
    }

    internal val eventsRelay: PublishRelay<Event> = PublishRelay.create()
    val events: Observable<Event>
        get() = eventsRelay

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleHolder = SimpleHolder(parent)

    override fun onBindViewHolder(holder: SimpleHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class SimpleHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
            LayoutInflater.from(context).inflate(R.layout.vh_history_item, parent, false)) {

        internal val eventsRelay: PublishRelay<Event>
            get() = this@HistoryAdapter.eventsRelay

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
        private var item: HistoryItemVO? = null

        init {
            bets.layoutManager = HistoryAdapterSimpleHolderSpecialInlinedLetLambda1(context, RecyclerView.VERTICAL, false, this)
            bets.adapter = couponAdapter
            rx.disposables.add(couponAdapter.events.subscribe(eventsRelay))
            rx.disposables.add(sellView.settingsRelay.subscribe(HistoryAdapterSimpleHolderClosure2<Unit>(this)))
            rx.disposables.add(sellView.eventsRelay.subscribe { _ ->
                item?.let { eventsRelay.accept(Event.SellEvent(it)) }
            })
        }

        fun bind(item: HistoryItemVO) {
            this.item = item
            title.text = context.getString(when (item.kind) {
                HistoryItemVO.Kind.SINGLE -> R.string.coupon_item_bet_type_single
                HistoryItemVO.Kind.EXPRESS -> R.string.coupon_item_bet_type_combo
                HistoryItemVO.Kind.SYSTEM -> R.string.coupon_item_bet_type_system
            }) + " " + item.marker
            time.text = dateFormatFactory.getDateTimeWithoutYear().format(item.regTime)
            sum.text = formatMoney(item.sum, item)
            coefficient.text = String.format(Locale.US, "%.2f", item.coefficient)
            state.setText(item.state.shortDescriptionResId)
            val itemOutcome = item.outcome
            if (item.hasOutCome && itemOutcome != null) {
                outcome.text = formatMoney(itemOutcome, item)
                outcome.visible()
            } else {
                outcome.gone()
            }

            subscription.setColorFilter(ContextCompat.getColor(context,
                    if (item.hasResultSubscription) R.color.orange else R.color.text))
            subscription.setOnClickListener { eventsRelay.accept(Event.SubscriptionEvent(item)) }

            couponAdapter.update(item.bets, diff = null)

            val sellCondition = item.sellCondition
            if (item.state == HistoryItemVO.State.REGISTERED && sellCondition != null) {
                sellView.visible()
                sellView.payload = SellView.Payload(
                        isApproved = item.betSellSetting.approved,
                        upPressed = item.betSellSetting.value != "none",
                        downPressed = item.betSellSetting.value == "all")
                sellView.updateSellText(context.getString(R.string.bet_sell_price, formatMoney(sellCondition.price, item)))
                sellView.setOnClickListener(HistoryAdapterSimpleHolderBindClosure3x1)
            } else {
                sellView.gone()
            }
        }

        private fun formatMoney(amount: Double, item: HistoryItemVO): String =
                String.format(Locale.getDefault(), "%.2f %s", amount, item.currency.getSymbol(Locale.getDefault()))
    }
}
