/*
 * Renders EventSubscriptionCouponHistoryStatuses as a horizontal row of small circles, one per
 * status in list order, followed by a "+count" label when a count is present. Each call to accept
 * rebuilds all children from scratch. Each PointView sizes and paints itself in its own accept,
 * before the parent adds it. Colours are held as theme attribute ids and resolved against the
 * view's context only when drawn.
 */
package com.meldalor.subscription.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.annotation.AttrRes

import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.resource.ColorVO
import com.google.android.material.textview.MaterialTextView

class EventSubscriptionCouponHistoryStatusesWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Theme attribute ids, not colour values; PointView resolves them through ColorVO.Attribute at
     * paint time.
     */
    private val uncalculatedColor = R.attr.color_500
    private val lostColor = R.attr.color_negative
    private val wonColor = R.attr.color_positive

    fun accept(state: EventSubscriptionCouponHistoryStatuses) {
        // Clearing first makes repeated calls replace the row; without it, dots from earlier
        // states would pile up.
        removeAllViews()

        for (status in state.statuses) {
            val view = PointView(context).apply {
                accept(
                    color = when (status) {
                        EventSubscriptionCouponHistoryStatuses.Status.UNCALCULATED -> uncalculatedColor
                        EventSubscriptionCouponHistoryStatuses.Status.LOST -> lostColor
                        EventSubscriptionCouponHistoryStatuses.Status.WON -> wonColor
                    }
                )
            }
            addView(view)
        }

        // A null count adds no label, but a count of zero still shows "+0".
        if (state.count != null) {
            val countView = getCountTextView(state.count)
            addView(countView)
        }
    }

    private fun getCountTextView(count: Int): View {
        return MaterialTextView(context).apply {
            textSize = 12f
            text = "+$count"
            setTextColor(
                ColorVO.Attribute(R.attr.color_900_a80).get(context)
            )

            // Only the left padding is changed, to dip(4), which separates the label from the last
            // dot; the other sides keep their current values.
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
        defStyleAttr: Int = 0
    ) : View(context, attrs, defStyleAttr) {

        fun accept(
            @AttrRes color: Int
        ) {
            // Setting the 8 dp square here, before addView, lets the parent keep this width and
            // height when it adopts the view.
            layoutParams = ViewGroup.LayoutParams(dip(8), dip(8))
            background = GradientDrawable().apply {
                setColor(
                    ColorVO.Attribute(color).get(context)
                )

                // OVAL drawn in square bounds gives a circle.
                shape = GradientDrawable.OVAL
            }
        }
    }
}
