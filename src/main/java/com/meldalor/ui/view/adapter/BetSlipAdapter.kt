/*
 * Shows bet-slip coupon items in a RecyclerView and reports user actions on them as a stream of
 * events. Params.showPlain picks one of two holder types for the whole list. Both holders share
 * BaseHolder.bind, which fills the title, selection and odds text. When the parameter or odds
 * value has changed, bind puts an arrow image before the new value and colors it up or down. The
 * detailed holder adds time, score and action buttons, and for live items it starts a clock
 * subscription on attach and removes it on detach. update diffs the current items against a new
 * list by id and applies the result on the UI scheduler.
 */
package com.meldalor.ui.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.meldalor.R
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.CouponItemVO
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.DisciplineUtils
import com.meldalor.utils.RxClock
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.visible
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import com.meldalor.core.ui.view.adapter.BaseAdapter

/**
 * The context is used to inflate rows and to resolve drawables, colors and strings. rx supplies
 * the schedulers and the disposable container for the per-row clock subscriptions.
 */
class BetSlipAdapter(
        private val context: Context,
        private val dateFormatFactory: DateFormatFactory,
        clock: IClock,
        private val rx: RxEnvironment,
        private val params: Params = defaultParams
) : BaseAdapter<CouponItemVO, RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Layout for the detailed row, inflated for TYPE_SIMPLE.
         */
        private val normalCellId
            get() = R.layout.vh_quote
        /**
         * Layout for the plain row, inflated for TYPE_PLAIN.
         */
        private val plainCellId
            get() = R.layout.vh_quote_plain

        /**
         * By default deletion is allowed, the confirmation button may show and the detailed layout
         * is used.
         */
        private val defaultParams = Params(true, true, false)

        private const val TYPE_SIMPLE = 0
        private const val TYPE_PLAIN = 1
    }

    /**
     * One clock source is built per adapter, and every live row subscribes to it separately in
     * onAttach.
     */
    private val rxClock = RxClock(clock, 1000)
    /**
     * Outside callers should subscribe through events. Being a PublishRelay, it passes on only the
     * events emitted after a subscriber joins, and it never terminates the stream.
     */
    internal val eventsRelay = PublishRelay.create<BetSlipAdapter.BetSlipAdapterEvent>()!!

    /**
     * Exposes the relay only as an Observable, so code outside this module can listen but not
     * emit.
     */
    val events: Observable<BetSlipAdapterEvent>
        get() = eventsRelay

    init {
        // Stable ids let RecyclerView keep a row's views and animations tied to a coupon id across
        // updates. Because of this, item ids must be unique within the list.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The coupon id is the stable id, the same key DiffCallback uses to match old and new
        // items.
        return (items[position] as CouponItemVO).id.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on showPlain, which is a val, so every position in one adapter
        // gets the same holder class.
        return when (params.showPlain) {
            true -> TYPE_PLAIN
            else -> TYPE_SIMPLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the two constants fails fast with an IllegalStateException.
        return when (viewType) {
            TYPE_SIMPLE -> QuotesViewHolder(parent, normalCellId)
            TYPE_PLAIN -> DialogQuotesViewHolder(parent, plainCellId)
            else -> error("View type $viewType is not supported")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vo = items[position] as CouponItemVO
        // Holders of any other class are left unbound.
        when (holder) {
            is QuotesViewHolder -> holder.bind(vo)
            is DialogQuotesViewHolder -> holder.bind(vo)
        }
    }

    /**
     * Only BaseHolder subclasses react. QuotesViewHolder uses this to start its live clock.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? BaseHolder)?.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? BaseHolder)?.onDetach()
    }

    /**
     * The old items are copied first so that the diff compares a fixed snapshot. The result is
     * delivered on the UI scheduler through the two-argument update overload. The subscription
     * goes into the given environment's container, so disposing that container drops a diff that
     * has not yet been applied.
     */
    fun update(newItems: List<CouponItemVO>, rxEnvironment: RxEnvironment) {
        val oldItems = ArrayList(items)
        val disposable = Single.just(DiffUtil.calculateDiff(DiffCallback(oldItems, newItems)))
                .subscribeOn(rxEnvironment.computationScheduler)
                .observeOn(rxEnvironment.uiScheduler)
                .subscribe(Consumer { diffResult -> update(newItems, diffResult) })
        rxEnvironment.disposables.add(disposable)
    }

    /**
     * These are the events published through events. DeleteEvent carries only the item, while
     * ConfirmedEvent and ClickEvent also carry an index.
     */
    sealed class BetSlipAdapterEvent(val data: CouponItemVO) {
        class DeleteEvent(data: CouponItemVO) : BetSlipAdapterEvent(data)
        class ConfirmedEvent(data: CouponItemVO, val index: Int) : BetSlipAdapterEvent(data)
        class ClickEvent(data: CouponItemVO, val index: Int) : BetSlipAdapterEvent(data)
    }

    /**
     * canDelete and showConfirmationButton are mutable and are read on every bind, so a change
     * affects rows bound after it. showPlain is fixed for the adapter's lifetime.
     */
    data class Params(var canDelete: Boolean, var showConfirmationButton: Boolean, val showPlain: Boolean)

    /**
     * Inflates the row without attaching it to the parent, as RecyclerView requires. Each abstract
     * view getter in a subclass calls findViewById on every access.
     */
    abstract inner class BaseHolder(parent: ViewGroup, @LayoutRes layoutResId: Int)
        : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false)) {
        /**
         * The adapter that the holder belongs to.
         */
        val adapter: BetSlipAdapter
            get() = this@BetSlipAdapter


        /**
         * Set by subclasses that start a clock subscription, so that onDetach can remove exactly
         * that subscription.
         */
        protected var clockDisposable: Disposable? = null
        /**
         * Assigned in bind. RecyclerView binds a holder before attaching it, so onAttach can read
         * this field.
         */
        lateinit var data: CouponItemVO

        open fun onAttach() {}

        open fun onDetach() {}

        /**
         * Subclasses must call super first, because it assigns data before their own code reads
         * it.
         */
        @CallSuper
        open fun bind(couponItemVO: CouponItemVO) {
            data = couponItemVO
            // Unavailable items stay visible but are drawn at half opacity.
            if (couponItemVO.available) {
                cardView.alpha = 1f
            } else {
                cardView.alpha = 0.5f
            }
            // The strip color and, in the detailed row, the icon both come from the discipline id.
            colorStrip.setBackgroundResource(DisciplineUtils.mainColorsResId(couponItemVO.disciplineId))
            titleTv.text = getActualEventName(couponItemVO)
            betTv.text = getActualQuoteName(couponItemVO)
            coefficientTv.text = getAcutalQuoteValue(couponItemVO)
        }

        private fun getActualQuoteName(couponItemVO: CouponItemVO): SpannableString? {
            return parseParametrised(couponItemVO, couponItemVO.rawQuoteName)
        }

        private fun getActualEventName(couponItemVO: CouponItemVO): SpannableString? {
            return parseParametrised(couponItemVO, couponItemVO.rawEventName)
        }

        /**
         * Builds the odds text. If a different new value exists, it appends the new value after an
         * arrow image. For example, with "1.50" and "1.75" the text is "1.50   1.75". The arrow
         * covers index 5, which is the middle of the three spaces, and the color span covers
         * indices 7 to 11.
         */
        private fun getAcutalQuoteValue(couponItemVO: CouponItemVO): SpannableString? {
            val quoteValueFormatted = couponItemVO.quoteValueFormatted
            val quoteValue = couponItemVO.quoteValue
            val newQuoteValueFormatted = couponItemVO.newQuoteValueFormatted
            val newQuoteValue = couponItemVO.newQuoteValue

            // The appended part depends only on the new formatted text being present and the raw
            // values differing. Spans are added only when newQuoteValue is also non-null.
            val text = "$quoteValueFormatted " + if (newQuoteValueFormatted != null && newQuoteValue != quoteValue) "  $newQuoteValueFormatted" else ""
            val spannableString = SpannableString(text)
            if (newQuoteValueFormatted != null && newQuoteValue != null && newQuoteValue != quoteValue) {
                val imageSpan = ImageSpan(ContextCompat.getDrawable(context, R.drawable.arrow_right)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }, ImageSpan.ALIGN_BASELINE)
                // The arrow replaces the second space after the old value: start = position of old
                // value + its length + 1, end = start + 1.
                spannableString.setSpan(imageSpan, text.indexOf(quoteValueFormatted) + quoteValueFormatted.length + 1, text.indexOf(quoteValueFormatted) + quoteValueFormatted.length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // Up color if the odds rose, down color if they fell. The text color case cannot
                // occur inside this branch, because the values are known to differ.
                val color = ContextCompat.getColor(context, if (newQuoteValue > quoteValue) R.color.quote_up_color else if (newQuoteValue < quoteValue) R.color.quote_down_color else R.color.text)
                // lastIndexOf finds the appended new value rather than an equal substring earlier
                // in the text.
                spannableString.setSpan(ForegroundColorSpan(color), text.lastIndexOf(newQuoteValueFormatted), text.lastIndexOf(newQuoteValueFormatted) + newQuoteValueFormatted.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        }

        /**
         * Replaces every "%P" in the field with the parameter and, when it changed, with the new
         * parameter after an arrow. Fields without "%P" are returned unchanged. For example,
         * "Total over %P" with param "2.5" and newParam "3.5" gives "Total over 2.5   3.5". The
         * arrow sits at index 15 and the color span covers indices 17 to 20.
         */
        private fun parseParametrised(couponItemVO: CouponItemVO, field: String): SpannableString? {
            val param = couponItemVO.param
            // A missing old parameter value counts as 0 when compared with the new one.
            val paramValue = couponItemVO.paramValue ?: 0
            val newParam = couponItemVO.newParam
            val newParamValue = couponItemVO.newParamValue
            if (field.contains("%P")) {
                // The new parameter text is appended even when newParamValue is null. The arrow
                // and color are added only when both values are present and differ.
                val text = field.replace("%P", "$param " + if (newParam != null && (newParamValue == null || newParamValue != paramValue)) "  $newParam" else "")
                val spannableString = SpannableString(text)
                if (newParam != null && param != null && newParamValue != null && newParamValue != paramValue) {
                    val imageSpan = ImageSpan(ContextCompat.getDrawable(context, R.drawable.arrow_right)?.apply {
                        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                    }, ImageSpan.ALIGN_BASELINE)
                    // Same arrow placement rule as for the odds: the second space after the old
                    // parameter.
                    spannableString.setSpan(imageSpan, text.indexOf(param) + param.length + 1, text.indexOf(param) + param.length + 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    // Color follows the direction of the parameter change, with the same color
                    // resources as the odds.
                    val color = ContextCompat.getColor(context, if (newParamValue > paramValue) R.color.quote_up_color else if (newParamValue < paramValue) R.color.quote_down_color else R.color.text)
                    spannableString.setSpan(ForegroundColorSpan(color), text.lastIndexOf(newParam), text.lastIndexOf(newParam) + newParam.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                return spannableString
            } else {
                return SpannableString(field)
            }
        }

        abstract val colorStrip: View
        abstract val titleTv: TextView
        abstract val betTv: TextView
        abstract val coefficientTv: TextView
        abstract val cardView: CardView
        /**
         * Hosts the blocked or removed message, shown in place of normal content when an item is
         * not ok.
         */
        abstract val messageContainer: LinearLayout
    }

    /**
     * Plain row for the showPlain layout. It shows either the odds or a reason message, and it has
     * no buttons, clock or click listeners.
     */
    inner class DialogQuotesViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int) : BaseHolder(parent, layoutRes) {

        override val colorStrip
            get() = itemView.findViewById<View>(R.id.vh_quote_plain_strip_v)

        override val titleTv
            get() = itemView.findViewById<TextView>(R.id.vh_quote_plain_title_tv)

        override val betTv
            get() = itemView.findViewById<TextView>(R.id.vh_quote_plain_bet_tv)

        override val coefficientTv
            get() = itemView.findViewById<TextView>(R.id.vh_quote_plain_old_coefficient_tv)

        override val cardView
            get() = itemView.findViewById<CardView>(R.id.vh_quote_plain_cardview)

        override val messageContainer: LinearLayout
            get() = itemView.findViewById(R.id.vh_quote_plain_message_container)

        private val coefficientContainer
            get() = itemView.findViewById<LinearLayout>(R.id.vh_quote_plain_coefficient_container)

        private val changeReasonMessage
            get() = itemView.findViewById<TextView>(R.id.vh_quote_plain_change_reason)

        @SuppressLint("NewApi")
        override fun bind(couponItemVO: CouponItemVO) {
            super.bind(couponItemVO)
            // When the item is ok, the odds are shown and the message is hidden. Otherwise the
            // odds container is replaced by a reason message.
            if (couponItemVO.isOk()) {
                changeReasonMessage.gone()
                coefficientContainer.visible()
                messageContainer.gone()
            } else {
                changeReasonMessage.visible()
                coefficientContainer.gone()
                messageContainer.visible()
                // Blocked is checked before deleted. An item that is not ok but is neither blocked
                // nor deleted throws an IllegalAccessError.
                val message = when {
                    couponItemVO.blocked -> R.string.coupon_item_blocked
                    couponItemVO.deleted -> R.string.coupon_item_removed
                    else -> throw IllegalAccessError("Coupon item is ok and should have not been called to display error reason message")
                }
                changeReasonMessage.text = changeReasonMessage.context.getString(message)
            }
        }
    }

    /**
     * Detailed row with discipline icon, score, start time, confirmation and delete controls, and
     * live clock updates.
     */
    inner class QuotesViewHolder(parent: ViewGroup, @LayoutRes layoutRes: Int) : BaseHolder(parent, layoutRes) {

        override val colorStrip
            get() = itemView.findViewById<View>(R.id.vh_quote_strip_v)

        override val titleTv
            get() = itemView.findViewById<TextView>(R.id.vh_quote_title_tv)

        override val betTv
            get() = itemView.findViewById<TextView>(R.id.vh_quote_bet_tv)

        override val coefficientTv
            get() = itemView.findViewById<TextView>(R.id.vh_quote_old_coefficient_tv)

        override val cardView
            get() = itemView.findViewById<CardView>(R.id.vh_quote_cardview)

        override val messageContainer
            get() = itemView.findViewById<LinearLayout>(R.id.vh_quote_message_container)

        private val iconIv
            get() = itemView.findViewById<ImageView>(R.id.vh_quote_icon_iv)

        private val scoreTv
            get() = itemView.findViewById<TextView>(R.id.vh_quote_score_tv)

        internal val timeTv
            get() = itemView.findViewById<TextView>(R.id.vh_quote_time_tv)

        @SuppressLint("NewApi")
        override fun bind(couponItemVO: CouponItemVO) {
            super.bind(couponItemVO)
            // This looks the card up again and raises its elevation on every bind.
            val cardView = itemView.findViewById<CardView>(R.id.vh_quote_cardview)
            ViewCompat.setElevation(cardView, 3f)
            // The start time is shown only for upcoming events.
            if (couponItemVO.event.lineType == LineType.UPCOMING) {
                timeTv.visible()
                // start timestamp is in seconds
                timeTv.text = dateFormatFactory.getDateTimeWithoutYear().format(data.event.startTimestamp * 1000)
            }
            iconIv.visible()
            iconIv.setImageDrawable(ContextCompat.getDrawable(iconIv.context, DisciplineUtils.iconResId(couponItemVO.disciplineId)))
            // A score is shown only when one is formatted and the item is not deleted.
            if (couponItemVO.scoreFormatted != null && !couponItemVO.deleted) {
                scoreTv.text = couponItemVO.scoreFormatted
                scoreTv.visible()
            } else {
                scoreTv.gone()
            }
            // Deleted items also hide the start time, even for upcoming events.
            if (couponItemVO.deleted) {
                timeTv.gone()
            }
            // A confirmed item never shows the action button. Otherwise,
            // Params.showConfirmationButton decides.
            if (couponItemVO.confirmed) {
                itemView.findViewById<LinearLayout>(R.id.vh_quote_action_button).gone()
            } else if (params.showConfirmationButton) {
                itemView.findViewById<LinearLayout>(R.id.vh_quote_action_button).visible()
            } else {
                itemView.findViewById<LinearLayout>(R.id.vh_quote_action_button).gone()
            }

            if (params.canDelete) {
                itemView.findViewById<ImageView>(R.id.vh_quote_delete_btn_iv).visible()
            } else {
                itemView.findViewById<ImageView>(R.id.vh_quote_delete_btn_iv).gone()
            }

            // A removed item takes priority over a blocked one when choosing the message.
            if (couponItemVO.isDeleted || couponItemVO.blocked) {
                itemView.findViewById<LinearLayout>(R.id.vh_quote_message_container).visible()
                itemView.findViewById<TextView>(R.id.vh_quote_message_text).text = context.getString(if (couponItemVO.isDeleted) R.string.coupon_item_removed else R.string.coupon_item_blocked)
            } else {
                itemView.findViewById<LinearLayout>(R.id.vh_quote_message_container).gone()
            }

            // Listeners are replaced on every bind, so each one captures this holder and the item
            // bound most recently.
            itemView.findViewById<ImageView>(R.id.vh_quote_delete_btn_iv).setOnClickListener(BetSlipAdapterQuotesViewHolderBindClosure4(this, couponItemVO))
            itemView.findViewById<LinearLayout>(R.id.vh_quote_action_button).setOnClickListener(BetSlipAdapterQuotesViewHolderBindClosure5(this, couponItemVO))
            itemView.setOnClickListener(BetSlipAdapterQuotesViewHolderBindClosure6(this, couponItemVO))
        }

        /**
         * Only live items that are not deleted subscribe to the clock. The mapping step runs on
         * the computation scheduler, and the result is handled on the UI scheduler. The
         * subscription is kept both here and in the shared container, so onDetach can remove it.
         */
        override fun onAttach() {
            if (data.event.lineType == LineType.LIVE && !data.isDeleted) {
                val disposable = rxClock
                        .observeOn(rx.computationScheduler)
                        .map(BetSlipAdapterQuotesViewHolderOnAttachClosure(this))
                        .observeOn(rx.uiScheduler)
                        .subscribe(BetSlipAdapterQuotesViewHolderOnAttachClosure2(this))
                clockDisposable = disposable
                rx.disposables.add(disposable)
            }
        }

        override fun onDetach() {
            // Stops the ticking when the row leaves the window, so detached rows do no periodic
            // work; removing it from the shared container also disposes it.
            clockDisposable?.let { rx.disposables.remove(it) }
        }
    }

    /**
     * Matches items by id against a fixed snapshot of the old list.
     */
    class DiffCallback(private val oldItems: List<CouponItemVO>, private val newItems: List<CouponItemVO>) : DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldCoupon = oldItems[oldItemPosition]
            val newCoupon = newItems[newItemPosition]
            return oldCoupon.id == newCoupon.id
        }

        /**
         * Returns false for every pair, so each item kept across an update is reported as changed
         * and gets rebound, picking up new odds or state.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return false
        }

        /**
         * No payload is given, so a changed item is rebound in full through onBindViewHolder.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            return null
        }
    }
}
