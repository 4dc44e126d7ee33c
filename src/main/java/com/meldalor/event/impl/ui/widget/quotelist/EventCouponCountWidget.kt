/*
 * Draws a coupon-count row from an EventCouponCountVO. acceptState resolves each color and text in
 * the state against the context and applies it, so every call sets all of what the row shows. The
 * expand arrow is tinted and then turned with an animated rotation.
 */
package com.meldalor.event.impl.ui.widget.quotelist

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.transition.TransitionManager
import com.meldalor.core.commons.ui.transition.Rotate
import com.meldalor.event.commons.ui.vo.eventquote.EventCouponCountVO
import com.meldalor.event.impl.R

class EventCouponCountWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This runs before the findViewById initializers below, which need the inflated views.
     */
    init {
        orientation = HORIZONTAL

        LayoutInflater.from(context).inflate(R.layout.v_event_coupon_count_widget, this, true)
    }

    private val textView: TextView = findViewById(R.id.text)
    private val countTextView: TextView = findViewById(R.id.count)
    private val expandedIndicator: ImageView = findViewById(R.id.expanded_indicator)

    fun acceptState(state: EventCouponCountVO) {
        setBackgroundColor(state.bgColor.get(context))

        textView.text = state.text.get(context)
        textView.setTextColor(state.textColor.get(context))

        countTextView.text = state.count.get(context)
        countTextView.setTextColor(state.countColor.get(context))

        ImageViewCompat.setImageTintList(expandedIndicator, ColorStateList.valueOf(state.iconTintColor.get(context)))
        // The transition starts before the rotation changes, so the arrow animates to 180 when
        // expanded and back to 0 when collapsed.
        TransitionManager.beginDelayedTransition(this, Rotate())
        expandedIndicator.rotation = if (state.isExpanded) 180f else 0f
    }
}
