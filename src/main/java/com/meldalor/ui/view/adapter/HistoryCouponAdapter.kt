/*
 * Shows a user's coupon history as a RecyclerView list that uses one row layout.
 * onCreateViewHolder builds a SimpleHolder, and onBindViewHolder passes the item at each position
 * to its bind. bind fills the title, discipline icon and colour strip, bet, coefficient, score,
 * time and a result status panel. Rows whose result is NONE are clickable: a click pushes an
 * EventClick carrying the event id into eventsRelay, and outside code receives it by subscribing
 * to events.
 */
package com.meldalor.ui.view.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldalor.R
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.HistoryCouponItemVO
import com.meldalor.data.vo.ICouponVO
import com.meldalor.utils.DisciplineUtils
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.Locale
import com.meldalor.core.ui.view.adapter.BaseAdapter

class HistoryCouponAdapter(
        private val context: Context,
        private val dateFormatFactory: DateFormatFactory
) : BaseAdapter<HistoryCouponItemVO, HistoryCouponAdapter.BaseHolder>() {

    /**
     * A PublishRelay never completes or errors, and it delivers only to subscribers present at
     * accept time, so clicks made before anyone subscribes to events are lost.
     */
    internal val eventsRelay: PublishRelay<HistoryAdapter.Event> = PublishRelay.create()
    val events: Observable<HistoryAdapter.Event>
        get() = eventsRelay

    @Volatile
    var showCoefficient: Boolean = true

    enum class ViewType {
        SIMPLE
    }

    /**
     * Every position returns SIMPLE's ordinal (0), so all rows share one holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return ViewType.SIMPLE.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder =
            when (viewType) {
                // Matches the ordinal from getItemViewType; any other viewType throws
                // IllegalStateException.
                ViewType.SIMPLE.ordinal -> {
                    SimpleHolder(parent, R.layout.vh_history_coupon)

                }
                else -> throw IllegalStateException("viewtype is not supported")
            }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Being inner lets the holder use the adapter's context to inflate; attachToRoot is false
     * because RecyclerView attaches the row view itself.
     */
    abstract inner class BaseHolder(
            parent: ViewGroup,
            @LayoutRes layout: Int
    ) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {

        abstract fun bind(item: HistoryCouponItemVO)

    }

    inner class SimpleHolder(
            parent: ViewGroup,
            @LayoutRes layout: Int
    ) : BaseHolder(parent, layout) {

        /**
         * These getters run findViewById on every access, so each use inside bind repeats the
         * lookup.
         */
        private val statusPanel
            get() = itemView.findViewById<LinearLayout>(R.id.vh_history_coupon_status_panel)

        private val status
            get() = itemView.findViewById<TextView>(R.id.vh_history_coupon_status)

        private val title
            get() = itemView.findViewById<TextView>(R.id.vh_history_coupon_title_tv)

        private val time
            get() = itemView.findViewById<TextView>(R.id.vh_history_coupon_time_tv)

        private val icon
            get() = itemView.findViewById<ImageView>(R.id.vh_history_coupon_icon_iv)

        private val strip
            get() = itemView.findViewById<View>(R.id.vh_history_coupon_strip_v)

        private val bet
            get() = itemView.findViewById<TextView>(R.id.vh_history_coupon_bet_tv)

        private val coefficient
            get() = itemView.findViewById<TextView>(R.id.vh_history_coupon_coefficient)

        private val coefficientContainer
            get() = itemView.findViewById<LinearLayout>(R.id.vh_history_coupon_coefficient_container)

        private val score
            get() = itemView.findViewById<TextView>(R.id.vh_history_coupon_score_tv)

        override fun bind(item: HistoryCouponItemVO) {
            // Non-NONE rows get an explicit null listener, so a recycled holder cannot keep the
            // click handler of a previously bound registered coupon.
            if (item.result == ICouponVO.Result.NONE) {
                itemView.setOnClickListener { eventsRelay.accept(HistoryAdapter.Event.EventClick(item.eventId.toInt())) }
            } else {
                itemView.setOnClickListener(null)
            }

            title.text = item.eventName
            icon.setImageResource(DisciplineUtils.iconResId(item.disciplineId))
            bet.text = item.betName
            // Locale.US fixes the decimal point and %.2f rounds, so 1.857 shows as "1.86" on any
            // device locale; the container and the value are hidden together.
            if (item.shouldShowCoefficient) {
                coefficient.text = String.format(Locale.US, "%.2f", item.coefficient)
                coefficientContainer.visible()
                coefficient.visible()
            } else {
                coefficient.gone()
                coefficientContainer.gone()
            }

            // A null score hides the view rather than leaving a recycled row's old text on screen.
            if(item.score != null) {
                score.text = item.score
                score.visible()
            } else {
                score.gone()
            }

            // When time is null the text is cleared, so a recycled row does not show the
            // previous item's time.
            time.text = item.time?.let { dateFormatFactory.getDateTimeWithoutYear().format(it) } ?: ""

            // The strip colour comes from the discipline, like the icon above.
            strip.setBackgroundResource(DisciplineUtils.mainColorsResId(item.disciplineId))

            // WIN and LOSE put resultScore into their text and use their own colours; RETURN,
            // CANCEL, NONE and SOLD use fixed strings on the default background.
            if (item.shouldShowState) {
                var text: String
                var color: Int
                when (item.result) {
                    ICouponVO.Result.WIN -> {
                        text = context.getString(R.string.history_item_result_won_with_score, item.resultScore)
                        color = R.color.history_win_bg
                    }
                    ICouponVO.Result.LOSE -> {
                        text = context.getString(R.string.history_item_result_lost_with_score, item.resultScore)
                        color = R.color.history_lose_bg
                    }
                    ICouponVO.Result.RETURN -> {
                        text = context.getString(R.string.history_item_result_returned)
                        color = R.color.history_default_bg
                    }
                    ICouponVO.Result.CANCEL -> {
                        text = context.getString(R.string.history_item_result_cancelled)
                        color = R.color.history_default_bg
                    }
                    ICouponVO.Result.NONE -> {
                        text = context.getString(R.string.history_item_result_registered)
                        color = R.color.history_default_bg
                    }
                    ICouponVO.Result.SOLD -> {
                        text = context.getString(R.string.history_item_result_sold);
                        color = R.color.history_default_bg
                    }
                    else -> {
                        // An empty text here makes the check below hide the panel.
                        text = ""
                        color = 0
                    }
                }

                // Hiding on empty text means colour 0 never reaches ContextCompat.getColor.
                if (text.isNotEmpty()) {
                    statusPanel.visible()
                    // color holds a colour resource id, so it is resolved to an ARGB value before
                    // it is set.
                    statusPanel.setBackgroundColor(ContextCompat.getColor(context, color))
                    status.text = text
                } else {
                    statusPanel.gone()
                }
            } else {
                statusPanel.gone()
            }
        }
    }
}
