/*
 * Reacts to visibility changes of the line filter widget by resizing the fragment's CouponModeBar.
 * While the widget is VISIBLE, the bar's width is the widget's current width minus the picker's
 * start and end margins, the supplied thumb width and the bar's own start margin. Any other
 * visibility restores MATCH_PARENT.
 */
package com.meldalor.line.impl.fon.ui.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.MarginLayoutParamsCompat
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.commons.ui.widget.callback.OnVisibilityChangedListener
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.line.impl.fon.ui.viewmodel.ILineViewModel

class LineFilterVisibilityListener(
    private val fragment: LineFragment,
    private val thumbWidth: Int
) : OnVisibilityChangedListener {

    override fun onVisibilityChanged(view: View, visibility: Int) {
        // For a LIVE line in the PARIBET_RU app variant, the bar's width is left untouched.
        if (with(fragment.viewModel as ILineViewModel) { lineType.value } == LineType.LIVE
                && fragment.appMetaInfo.appVariant == AppVariant.PARIBET_RU) {
            return
        }
        // пока виджет виден, CouponModeBar занимает ширину виджета фильтра за вычетом
        // отступов пикера, ширины ползунка и собственного отступа слева
        fragment.couponModeBar.apply {
            layoutParams = layoutParams.apply {
                width = if (visibility == View.VISIBLE) {
                    fragment.lineFilterWidget.run {
                        // Example: widget 400, picker margins 16 and 16, thumb 48 and bar start
                        // margin 8 give 400 - 80 - 8 = 312. Params that are not MarginLayoutParams
                        // count as zero margin.
                        width - (with(pickerWidget.layoutParams) { if (this is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(this) else 0 }
                                + with(pickerWidget.layoutParams) { if (this is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginEnd(this) else 0 }
                                + thumbWidth)
                    } - with(layoutParams) { if (this is ViewGroup.MarginLayoutParams) MarginLayoutParamsCompat.getMarginStart(this) else 0 }
                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
    }
}
