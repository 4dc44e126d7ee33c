/*
 * List holder for the fast-bet-enabled row. It reports through an RxJava Consumer instead of a
 * callback lambda. The disable button is looked up once, and its listener is set in init, because
 * every click sends the same DisableFastBet event whatever item is shown; bind therefore has
 * nothing to do.
 */
package com.meldalor.coupon.ui.internal.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meldalor.R
import com.meldalor.coupon.ui.event.CouponUIEvent
import com.meldalor.coupon.ui.vo.CouponWidgetItemVO
import com.meldalor.data.util.TypefaceFactory
import com.meldalor.top.ui.adapter.IViewCreator
import io.reactivex.functions.Consumer

/**
 * Заглушка "Быстрый купон включен".
 */
internal
class FastBetEnabledPlaceholderViewHolder(
        parent: ViewGroup,
        private val uiEventsConsumer: Consumer<CouponUIEvent>
) : BaseCouponViewHolder<CouponWidgetItemVO.FastBetEnabledPlaceholder>(
        ViewCreator(parent)
) {

    /**
     * Looked up once for each holder instead of on every bind.
     */
    private val disableFastBetBtn = itemView.findViewById<View>(R.id.disable_fast_bet_btn)

    init {
        // The event carries no item data, so this one listener stays valid when the holder is
        // reused for other items.
        disableFastBetBtn.setOnClickListener {
            uiEventsConsumer.accept(CouponUIEvent.DisableFastBet)
        }
    }

    override fun bind(vo: CouponWidgetItemVO.FastBetEnabledPlaceholder, typefaceFactory: TypefaceFactory) {
        // do nothing
    }

    private class ViewCreator(private val parent: ViewGroup) : IViewCreator {

        override fun createView(): View {
            return LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.vh_coupon_fast_bet_enabled, parent, false)
        }
    }
}
