/*
 * Shows coupon items in a vertical recycler list that can nest inside a scrolling parent. Callers
 * must call init with a clock and a typeface factory first. init builds the CouponAdapter that
 * acceptCoupon feeds and whose rxUiEvents stream getCouponUiEvent returns.
 */
package com.meldalor.coupon.ui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.meldalor.core.ui.widget.CustomNestedRecyclerView
import com.meldalor.core.ui.widget.ICustomNestedScrollableView
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.internal.adapter.CouponAdapter
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.util.TypefaceFactory

import io.reactivex.Observable

class CouponWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): CustomNestedRecyclerView(context, attrs), ICouponWidget, ICustomNestedScrollableView {

    private val lm = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    private lateinit var couponAdapter: CouponAdapter

    /**
     * Change animations are turned off so rows updated by acceptCoupon are rebound in place
     * without a cross-fade.
     */
    init {
        layoutManager = lm
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    override fun canPushParentScrollViewDown() = true

    override fun canPushParentScrollViewUp() = false

    fun init(clock: IClock, typefaceFactory: TypefaceFactory) {
        couponAdapter = CouponAdapter(clock, typefaceFactory)
        adapter = couponAdapter
    }

    override fun acceptCoupon(coupon: List<CouponWidgetItemVO>) {
        if (!::couponAdapter.isInitialized)
            throw IllegalStateException("Widget not initialized with init call")

        // Measured before update, which changes itemCount. For example, 3 rows replaced by 4 gives
        // true, while 3 replaced by 3 gives false and skips the invalidation.
        val sizeChanged = couponAdapter.itemCount != coupon.size
        couponAdapter.update(coupon)

        if (sizeChanged)
            // Posted so that item decorations are recomputed after the new item count has been
            // applied, not during this call.
            post { invalidateItemDecorations() }
    }

    /**
     * couponAdapter is lateinit, so calling this before init throws
     * UninitializedPropertyAccessException rather than the explicit IllegalStateException used by
     * acceptCoupon.
     */
    override fun getCouponUiEvent(): Observable<CouponUIEvent> = couponAdapter.rxUiEvents
}
