/*
 * Shows a coupon count row whose background, texts, text colors and arrow tint all come from an
 * EventCouponCountVO. Each value is resolved against the view's context on every acceptState call.
 * The child views are looked up once after inflation, and acceptState can be called repeatedly to
 * rebind them. The arrow turns between 0 and 180 degrees, animated by a Rotate transition.
 */
package com.meldalor.event.ui.widget.quotelist

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.ImageViewCompat
import androidx.transition.TransitionManager

import com.meldalor.R
import com.meldalor.event.ui.holder.eventquote.EventCouponCountVO
import com.meldalor.core.commons.ui.transition.Rotate

class EventCouponCountWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val textView: TextView
    private val countTextView: TextView
    private val expandedIndicator: ImageView

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.v_event_coupon_count_widget, this, true)

        textView = findViewById(R.id.text)
        countTextView = findViewById(R.id.count)
        expandedIndicator = findViewById(R.id.expanded_indicator)
    }

    fun acceptState(state: EventCouponCountVO) {
        setBackgroundColor(state.bgColor.get(context))

        textView.text = state.text.get(context)
        textView.setTextColor(state.textColor.get(context))

        countTextView.text = state.count.get(context)
        countTextView.setTextColor(state.countColor.get(context))

        ImageViewCompat.setImageTintList(
            expandedIndicator,
            ColorStateList.valueOf(state.iconTintColor.get(context))
        )

        // Started before the rotation is set so the change animates. If isExpanded is the same as
        // before, the rotation does not change and nothing moves.
        TransitionManager.beginDelayedTransition(this, Rotate())
        expandedIndicator.rotation = if(state.isExpanded) 180f else 0f
    }
}
