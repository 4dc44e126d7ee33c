/*
 * One-shot layout listener that publishes the coupon bar's full height, including its vertical
 * margins, to the delegate's couponModeBarHeight through postValue.
 */
package com.meldalor.betting2.ui.delegate

import android.view.View
import android.view.ViewGroup
import com.meldalor.betting2.ui.widget.CouponModeBar

/**
 * Слушатель изменения лейаута для удобной записи высоты панели купона.
 */
class BottomSheetBetViewDelegateSpecialInlinedLetLambda2(
        private val couponModeBar: CouponModeBar,
        private val delegate: BottomSheetBetViewDelegate
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // The listener removes itself first, so only the first layout change after it is attached
        // posts a height.
        view.removeOnLayoutChangeListener(this)

        val bbmlp = couponModeBar.layoutParams as? ViewGroup.MarginLayoutParams
        // Without margin layout params the margins count as 0. For example, a height of 48 with
        // margins of 8 and 4 posts 60.
        val verticalMargins = (bbmlp?.run { topMargin + bottomMargin } ?: 0)
        delegate.couponModeBarHeight.postValue(couponModeBar.height + verticalMargins)
    }
}
