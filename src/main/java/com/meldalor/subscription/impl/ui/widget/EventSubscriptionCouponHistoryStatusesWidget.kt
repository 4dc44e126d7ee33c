/*
 * Draws a row of small coloured dots, one for each status in the order given, optionally followed
 * by a grey "+N" label. Each call to accept throws away the previous children and rebuilds the
 * row, so the widget holds no state between calls. Dot colours are stored as theme attribute ids
 * and only turned into real colours when each dot is built.
 */
package com.meldalor.subscription.impl.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.subscription.commons.ui.data.EventSubscriptionCouponHistoryStatuses
import com.meldalor.subscription.impl.R
import com.google.android.material.textview.MaterialTextView

class EventSubscriptionCouponHistoryStatusesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These hold theme attribute ids, not colour values; PointView.accept resolves them against
     * its own context.
     */
    @AttrRes
    private val uncalculatedColor = R.attr.color_grey_500_100
    @AttrRes
    private val lostColor = R.attr.color_accent_negative_100
    @AttrRes
    private val wonColor = R.attr.color_accent_positive_100

    fun accept(state: EventSubscriptionCouponHistoryStatuses) {
        // Clearing first means repeated calls replace the row instead of appending to it; an empty
        // statuses list with a null count leaves the widget with no children.
        removeAllViews()
        state.statuses.forEach { status ->
            val view = PointView(context)
            view.accept(
                colorAttr = when (status) {
                    EventSubscriptionCouponHistoryStatuses.Status.UNCALCULATED -> uncalculatedColor
                    EventSubscriptionCouponHistoryStatuses.Status.LOST -> lostColor
                    EventSubscriptionCouponHistoryStatuses.Status.WON -> wonColor
                }
            )
            addView(view)
        }
        // A null count adds no label; for example two statuses and count 3 give two dots followed
        // by "+3".
        state.count?.let { count ->
            addView(getCountTextView(count))
        }
    }

    private fun getCountTextView(count: Int): View {
        return MaterialTextView(context).apply {
            textSize = 12f
            text = "+$count"
            setTextColor(IColorVO.Attribute(R.attr.color_grey_900_80).get(context))
            // Only the left padding changes, to 4dp, which spaces the label from the last dot; the
            // other sides keep their current values.
            setPadding(
                dip(4),
                paddingTop,
                paddingRight,
                paddingBottom
            )
        }
    }

    class PointView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        fun accept(@AttrRes colorAttr: Int) {
            val size = dip(8)
            // The params are set before the outer accept calls addView, so addView uses this 8dp
            // by 8dp size instead of the parent's default params.
            layoutParams = ViewGroup.LayoutParams(size, size)
            background = GradientDrawable().apply {
                setColor(IColorVO.Attribute(colorAttr).get(context))
                shape = GradientDrawable.OVAL
            }
        }

    }

}
