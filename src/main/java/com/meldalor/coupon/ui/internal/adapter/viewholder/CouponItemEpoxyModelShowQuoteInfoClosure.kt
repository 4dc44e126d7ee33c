/*
 * Builds black-styled event and quote name texts for one coupon item inside an Anko async block,
 * then writes them to the holder's text views on the UI thread.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import android.graphics.Color

import com.meldalor.coupon.ui.internal.util.CouponItemVoUiHelper
import com.meldalor.coupon.ui.vo.CouponItemVO
import com.meldalor.data.util.TypefaceFactory

import kotlin.jvm.internal.Lambda

import org.jetbrains.anko.AnkoAsyncContext
import org.jetbrains.anko.uiThread

internal class CouponItemEpoxyModelShowQuoteInfoClosure(
    private val holder: CouponItemEpoxyModel.Holder,
    private val item: CouponItemVO,
    private val typefaceFactory: TypefaceFactory,
) : Lambda<Unit>(1),Function1<AnkoAsyncContext<CouponItemEpoxyModel>, Unit> {

    override fun invoke(asyncContext: AnkoAsyncContext<CouponItemEpoxyModel>) {
        // Both texts are built with the debug info view's context.
        val eventName: CharSequence = CouponItemVoUiHelper.createEventNameString(
            holder.debugInfoTv.context, item, Color.BLACK, Color.BLACK, Color.BLACK, typefaceFactory
        )
        val quoteName: CharSequence = CouponItemVoUiHelper.createQuoteNameString(
            holder.debugInfoTv.context, item, Color.BLACK, Color.BLACK, Color.BLACK, typefaceFactory
        )
        asyncContext.uiThread {
            // Identity check: if the holder was rebound to a different item while the texts were
            // being built, these stale results are dropped instead of overwriting the newer text.
            if (holder.quoteInfoItem !== item) return@uiThread
            holder.eventNameTv.text = eventName
            holder.quoteNameTv.text = quoteName
        }
    }
}
