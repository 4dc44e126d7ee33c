/*
 * Binds one CouponItemVO to a recycled row in an Epoxy list: discipline colour and icon, score,
 * quote texts, dimming, availability state, debug text and click handling. Each bind call runs
 * these steps against the same Holder, which caches the row's views and the view groups used for
 * dimming and hiding. Quote texts are built off the main thread, and Holder.quoteInfoItem records
 * which item is current. Clicks never change the row directly; they are reported as CouponUIEvent
 * values through uiEventCallback. A live-event clock subscription is started on attach and cleared
 * on detach, so its lifetime follows the window, not the bind.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.DebugConfig
import com.meldalor.R
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.core.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.internal.adapter.view.DisciplineColorStripeWidget
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.coupon.ui.widget.CouponItemQuoteWidget
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.sdk.line.model.LineType
import com.meldalor.utils.DisciplineUtils
import com.meldalor.utils.rxClock
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import org.jetbrains.anko.doAsync

abstract class CouponItemEpoxyModel : EpoxyModelWithHolder<CouponItemEpoxyModel.Holder>() {

    /**
     * Holds one row's views plus per-row state that outlives a single bind: the attach-time
     * subscriptions and the current quote item.
     */
    class Holder : KotlinEpoxyHolder() {
        /**
         * Holds the attach-time subscriptions; cleared, not disposed, on detach, so the same
         * instance can accept new ones on the next attach.
         */
        val compositeDisposable = CompositeDisposable()
        // The item whose quote texts are being built; an older result is dropped on rebind.
        var quoteInfoItem: CouponItemVO? = null

        val rootContainer: View by bind(R.id.root_container)
        val disciplineColorStripe: DisciplineColorStripeWidget by bind(R.id.discipline_color_stripe)
        val disciplineIconIv: ImageView by bind(R.id.discipline_icon_iv)
        val eventScoreTv: TextView by bind(R.id.event_score_tv)
        val eventTimeTv: TextView by bind(R.id.event_time_tv)
        val eventNameTv: TextView by bind(R.id.event_name_tv)
        val quoteNameTitleTv: TextView by bind(R.id.quote_name_title_tv)
        val quoteNameTv: TextView by bind(R.id.quote_name_tv)
        val quoteValueTitleTv: TextView by bind(R.id.quote_value_title_tv)
        val quoteValueTv: CouponItemQuoteWidget by bind(R.id.quote_value_tv)
        val acceptChangesBtn: View by bind(R.id.accept_changes_btn)
        val itemUnavailableTv: TextView by bind(R.id.coupon_item_unavailable_tv)
        val removeCouponItemBtn: View by bind(R.id.remove_coupon_item_btn)
        val debugInfoTv: TextView by bind(R.id.coupon_item_debug_info_tv)

        /**
         * Views faded when the item is deselected; built lazily once per holder. Unlike the
         * unavailable set, it also holds the colour stripe and the buttons.
         */
        val dimmableOnSelectionViews: Set<View> by lazy {
            setOf(
                disciplineColorStripe,
                disciplineIconIv,
                eventScoreTv,
                eventTimeTv,
                eventNameTv,
                quoteNameTitleTv,
                quoteNameTv,
                quoteValueTitleTv,
                quoteValueTv,
                acceptChangesBtn,
                itemUnavailableTv,
                removeCouponItemBtn
            )
        }

        /**
         * Views faded when the bet can no longer be played. The stripe, accept button, remove
         * button and unavailable label stay fully opaque here.
         */
        val dimmableOnBetUnavailableViews: Set<View> by lazy {
            setOf(
                disciplineIconIv,
                eventScoreTv,
                eventTimeTv,
                eventNameTv,
                quoteNameTitleTv,
                quoteNameTv,
                quoteValueTitleTv,
                quoteValueTv
            )
        }

        /**
         * Shown or hidden together by showChanges; the unavailable label takes their place.
         */
        val quoteValueViews: List<View> by lazy {
            listOf(quoteValueTitleTv, quoteValueTv)
        }
    }

    /**
     * These four must be set before bind runs, or reading them throws; onViewAttachedToWindow
     * checks viewObject explicitly because attach is not tied to a bind.
     */
    lateinit var viewObject: CouponItemVO
    lateinit var uiEventCallback: (CouponUIEvent) -> Unit
    lateinit var clock: IClock
    lateinit var typefaceFactory: TypefaceFactory

    /**
     * Read once when the model is created, so later changes to the flag reach only newly built
     * models.
     */
    private val isDebuggable = DebugConfig.showBetDebugInfo

    override fun bind(holder: Holder) {
        // The row's root view carries the bound item as its tag.
        holder.itemView.tag = viewObject
        if (isDebuggable) {
            if (!holder.debugInfoTv.isVisible)
                holder.debugInfoTv.visibility = View.VISIBLE
        } else {
            if (!holder.debugInfoTv.isGone)
                holder.debugInfoTv.visibility = View.GONE
        }

        showDiscipline(holder, viewObject)
        showScore(holder, viewObject)
        // Must run before the dim and change steps only as far as it records quoteInfoItem; the
        // texts themselves arrive later from the background task.
        showQuoteInfo(holder, viewObject, typefaceFactory)
        showDim(holder, viewObject)
        showChanges(holder, viewObject)
        showDebugInfo(holder, viewObject)
        updateClickListeners(holder, viewObject)
    }

    private fun showDiscipline(holder: Holder, viewObject: CouponItemVO) {
        // The colour is resolved against the row's own context, so it follows that context's
        // resources.
        holder.disciplineColorStripe.setColor(DisciplineUtils.lightColor(viewObject.disciplineID).get(holder.itemView.context))

        DisciplineUtils.icon(viewObject.disciplineID, 36)
            .into(holder.disciplineIconIv)
    }

    private fun showScore(holder: Holder, item: CouponItemVO) {
        // Only null hides the score; an empty string still leaves the view visible with no text.
        if (item.score == null) {
            if (!holder.eventScoreTv.isGone)
                holder.eventScoreTv.visibility = View.GONE
        } else {
            holder.eventScoreTv.text = item.score
            if (!holder.eventScoreTv.isVisible)
                holder.eventScoreTv.visibility = View.VISIBLE
        }
    }

    private fun showQuoteInfo(holder: Holder, item: CouponItemVO, typefaceFactory: TypefaceFactory) {
        // Set before the background task starts, so a task for an earlier item sees that the
        // holder has moved on.
        holder.quoteInfoItem = item
        doAsync(task = CouponItemEpoxyModelShowQuoteInfoClosure(holder, item, typefaceFactory))
    }

    private fun showDim(holder: Holder, item: CouponItemVO) {
        val shouldDimItem = item.isEventFinished || item.isQuoteRemoved || item.isBlocked
        // A null selection state counts as selected, so such items are never faded for
        // deselection.
        val isSelected = item.isSelected ?: true
        // Deselection dims stronger than an unavailable bet
        (holder.rootContainer as ViewGroup).children.forEach { v ->
            v.alpha = when {
                isSelected.not() && v in holder.dimmableOnSelectionViews -> 0.25f
                shouldDimItem && v in holder.dimmableOnBetUnavailableViews -> 0.5f
                else -> 1f
            }
        }
    }

    private fun showChanges(holder: Holder, item: CouponItemVO) {
        // The quote is passed to the widget on every bind, even in branches that then hide it.
        holder.quoteValueTv.showQuote(item.quote)

        // Branch order sets priority: finished or removed beats blocked, and both beat pending
        // changes. A blocked item with an unaccepted quote still shows the blocked text and hides
        // the accept button.
        when {
            item.isEventFinished || item.isQuoteRemoved -> {
                holder.itemUnavailableTv.text =
                    holder.itemUnavailableTv.context.getString(R.string.coupon_item_removed)
                holder.quoteValueViews.forEach {
                    if (!it.isGone)
                        it.visibility = View.GONE
                }
                if (!holder.itemUnavailableTv.isVisible)
                    holder.itemUnavailableTv.visibility = View.VISIBLE
                if (!holder.acceptChangesBtn.isGone)
                    holder.acceptChangesBtn.visibility = View.GONE
            }

            item.isBlocked -> {
                holder.itemUnavailableTv.text =
                    holder.itemUnavailableTv.context.getString(R.string.coupon_item_blocked)
                holder.quoteValueViews.forEach {
                    if (!it.isGone)
                        it.visibility = View.GONE
                }
                if (!holder.itemUnavailableTv.isVisible)
                    holder.itemUnavailableTv.visibility = View.VISIBLE
                if (!holder.acceptChangesBtn.isGone)
                    holder.acceptChangesBtn.visibility = View.GONE
            }

            // A changed quote value or a changed parameter both count as pending changes.
            item.quote.unacceptedValue != null || item.param.unacceptedValue != null -> {
                holder.quoteValueViews.forEach {
                    if (!it.isVisible)
                        it.visibility = View.VISIBLE
                }
                if (!holder.itemUnavailableTv.isGone)
                    holder.itemUnavailableTv.visibility = View.GONE

                // The accept button shows only if the changes need manual acceptance and that
                // option is not suppressed; otherwise the new values show with no button.
                if (item.hasChangesToBeAcceptedManually && item.shouldSuppressManualAcceptOption.not()) {
                    if (!holder.acceptChangesBtn.isVisible)
                        holder.acceptChangesBtn.visibility = View.VISIBLE
                } else {
                    if (!holder.acceptChangesBtn.isGone)
                        holder.acceptChangesBtn.visibility = View.GONE
                }
            }

            else -> {
                holder.quoteValueViews.forEach {
                    if (!it.isVisible)
                        it.visibility = View.VISIBLE
                }
                if (!holder.itemUnavailableTv.isGone)
                    holder.itemUnavailableTv.visibility = View.GONE
                if (!holder.acceptChangesBtn.isGone)
                    holder.acceptChangesBtn.visibility = View.GONE
            }
        }
    }

    private fun showDebugInfo(holder: Holder, item: CouponItemVO) {
        if (isDebuggable) {
            // For eventId 5, quoteId 7 and quoteParam 2.5 this gives "ID=5/7, p=2.5, flexParam="
            // followed by flexParam; with a null quoteParam only "ID=5/7" appears.
            holder.debugInfoTv.text = StringBuilder().apply {
                append("ID=${item.compositeQuoteID.eventId}/${item.compositeQuoteID.quoteId}")
                val quoteParam = item.compositeQuoteID.quoteParam
                if (quoteParam != null) {
                    append(", ")
                    append("p=$quoteParam, flexParam=${item.compositeQuoteID.flexParam}")
                }
            }.toString()
        }
    }

    private fun updateClickListeners(holder: Holder, item: CouponItemVO) {
        // Both buttons are wired through this helper together with the item's selection state.
        val bindButtonClick = CouponItemEpoxyModelUpdateClickListenersClosure
        // Copied into locals so the listeners capture these values and not the whole item.
        val compositeQuoteId = item.compositeQuoteID
        val couponItemWhenDiffAccepted = item.couponItemWhenDiffAccepted
        with(holder) {
            rootContainer.setOnClickListener {
                uiEventCallback(CouponUIEvent.SelectCouponItem(compositeQuoteId))
            }
            bindButtonClick(acceptChangesBtn, item.isSelected, View.OnClickListener {
                uiEventCallback(CouponUIEvent.AcceptChanges(couponItemWhenDiffAccepted))
            })
            bindButtonClick(removeCouponItemBtn, item.isSelected, View.OnClickListener {
                uiEventCallback(CouponUIEvent.RemoveCouponItem(compositeQuoteId))
            })
        }
    }

    override fun onViewAttachedToWindow(holder: Holder) {
        super.onViewAttachedToWindow(holder)
        // Only live items get a ticking timer. The isInitialized check stops attach from throwing
        // when no item has been bound yet.
        if (this::viewObject.isInitialized && viewObject.lineType == LineType.LIVE) {
            // The string is built on the computation scheduler, then moved to the main thread
            // before touching the view. The subscription joins the holder's composite so detach
            // stops it.
            rxClock(clock, 200).observeOn(Schedulers.computation())
                .map { createTimerString(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { showTimerString(holder, it) }
                .addTo(holder.compositeDisposable)
        }
    }

    override fun onViewDetachedFromWindow(holder: Holder) {
        super.onViewDetachedFromWindow(holder)
        // Stops the timer while the row is off screen; the next attach subscribes again.
        holder.compositeDisposable.clear()
    }

    private fun showTimerString(holder: Holder, timerString: String?) {
        // Null and empty both hide the time view; any other text shows it.
        if (timerString.isNullOrEmpty()) {
            if (!holder.eventTimeTv.isGone)
                holder.eventTimeTv.visibility = View.GONE
        } else {
            holder.eventTimeTv.text = timerString
            if (!holder.eventTimeTv.isVisible)
                holder.eventTimeTv.visibility = View.VISIBLE
        }
    }

    private fun createTimerString(currentTimerMillis: Long): String {
        return ""
    }
}
