package com.meldalor.coupon.ui.internal.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxrelay2.PublishRelay
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.internal.adapter.viewholder.BaseCouponViewHolder
import com.meldalor.coupon.ui.internal.adapter.viewholder.CouponItemViewHolder
import com.meldalor.coupon.ui.internal.adapter.viewholder.EmptyCouponPlaceholderViewHolder
import com.meldalor.coupon.ui.internal.adapter.viewholder.FastBetEnabledPlaceholderViewHolder
import com.meldalor.coupon.ui.internal.adapter.viewholder.FastBetInProgressViewHolder
import com.meldalor.coupon.ui.internal.util.CouponItemDiffCallback
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.TypefaceFactory

import io.reactivex.Observable

/**
 * The rows of [com.meldalor.coupon.ui.widget.CouponWidget]: coupon items and the placeholders,
 * each with its view holder; the holders' clicks come out of [rxUiEvents].
 */
internal class CouponAdapter(
    private val clock: IClock,
    private val typefaceFactory: TypefaceFactory
) : RecyclerView.Adapter<BaseCouponViewHolder<*>>() {

    private val uiEvents = PublishRelay.create<CouponUIEvent>()

    val rxUiEvents: Observable<CouponUIEvent> = uiEvents

    private var items: List<CouponWidgetItemVO> = emptyList()

    fun update(newItems: List<CouponWidgetItemVO>) {
        val diff = DiffUtil.calculateDiff(CouponItemDiffCallback(items, newItems))
        items = newItems
        diff.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is CouponWidgetItemVO.Item -> TYPE_ITEM
        CouponWidgetItemVO.FastBetEnabledPlaceholder -> TYPE_FAST_BET_ENABLED
        CouponWidgetItemVO.FastBetInProgress -> TYPE_FAST_BET_IN_PROGRESS
        CouponWidgetItemVO.EmptyCouponPlaceholder -> TYPE_EMPTY_COUPON
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCouponViewHolder<*> = when (viewType) {
        TYPE_ITEM -> CouponItemViewHolder(parent, uiEvents, clock)
        TYPE_FAST_BET_ENABLED -> FastBetEnabledPlaceholderViewHolder(parent, uiEvents)
        TYPE_FAST_BET_IN_PROGRESS -> FastBetInProgressViewHolder(parent)
        else -> EmptyCouponPlaceholderViewHolder(parent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: BaseCouponViewHolder<*>, position: Int) {
        (holder as BaseCouponViewHolder<CouponWidgetItemVO>).bind(items[position], typefaceFactory)
    }

    override fun onViewAttachedToWindow(holder: BaseCouponViewHolder<*>) {
        holder.onAttach()
    }

    override fun onViewDetachedFromWindow(holder: BaseCouponViewHolder<*>) {
        holder.onDetach()
    }

    private companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FAST_BET_ENABLED = 1
        const val TYPE_FAST_BET_IN_PROGRESS = 2
        const val TYPE_EMPTY_COUPON = 3
    }
}
