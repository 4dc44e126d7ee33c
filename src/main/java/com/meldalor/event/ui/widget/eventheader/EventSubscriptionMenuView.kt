/*
 * Shows one centered icon at toolbar height that reflects an event's subscription state. The host
 * passes each new state to acceptState. Disabled hides the whole view. Available shows the view,
 * picks the icon from the subscription type, colors it, and rebinds the click so that
 * onSubscriptionClickListener receives that state. The init block gives the icon a starting tint
 * before any state arrives.
 */
package com.meldalor.event.ui.widget.eventheader

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat

import com.meldalor.R
import com.meldalor.android.extension.toolbarHeight
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.gone
import com.meldalor.android.extension.ui.isGone
import com.meldalor.android.extension.ui.isVisible
import com.meldalor.android.extension.ui.visible
import com.meldalor.android.resource.ColorVO
import com.meldalor.subscription.domain.model.EventSubscriptionType
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState

class EventSubscriptionMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * The icon has a fixed size of 21 by 20 dip and is the only child of this layout.
     */
    private val imageView = AppCompatImageView(context).also { imageView ->
        imageView.setImageResource(R.drawable.ic_event_subscription)
        imageView.layoutParams = LayoutParams(imageView.dip(21), imageView.dip(20))
    }

    var onSubscriptionClickListener: (state: EventSubscriptionState.Available) -> Unit = {}

    init {
        // If toolbarHeight is null, the minimum height keeps its default value.
        context.toolbarHeight?.let(::setMinimumHeight)
        gravity = Gravity.CENTER
        addView(imageView)
        // Before any state arrives, the icon uses the secondary color, which is the same color
        // that NO_FAVORITE gets later.
        ImageViewCompat.setImageTintList(
                imageView,
                ColorStateList.valueOf(ColorVO.Attribute(R.attr.color_toolbar_tablo_secondary).get(context))
        )
    }

    fun acceptState(subscriptionState: EventSubscriptionState) {
        when (subscriptionState) {
            EventSubscriptionState.Disabled -> {
                // Disabled only hides the view and leaves the old click listener and icon in
                // place, so they return unchanged if an Available state shows the view again.
                if (!isGone) gone()
            }
            is EventSubscriptionState.Available -> {
                if (!isVisible) visible()
                // The listener is replaced on every Available state and keeps that state object,
                // so a click reports the most recent state. The property is read at click time, so
                // the callback can be reassigned later.
                setOnClickListener { onSubscriptionClickListener(subscriptionState) }
                imageView.setImageResource(when (subscriptionState.subscription.subscriptionType) {
                    EventSubscriptionType.EVENT_PROCESS -> R.drawable.ic_favorite_action_filled
                    EventSubscriptionType.EVENT_START -> R.drawable.ic_favorite_start_filled
                    EventSubscriptionType.EVENT_RESULT -> R.drawable.ic_favorite_result_filled
                    // NO_FAVORITE and FAVORITE share this icon and differ only in the color chosen
                    // below, secondary versus primary.
                    EventSubscriptionType.NO_FAVORITE,
                    EventSubscriptionType.FAVORITE -> R.drawable.ic_event_subscription
                })
                // SRC_IN keeps the icon's alpha shape and paints it in the chosen color.
                imageView.setColorFilter(
                        ColorVO.Attribute(when (subscriptionState.subscription.subscriptionType) {
                            EventSubscriptionType.NO_FAVORITE -> R.attr.color_toolbar_tablo_secondary
                            else -> R.attr.color_toolbar_tablo_primary
                        }).get(context),
                        PorterDuff.Mode.SRC_IN
                )
            }
        }
    }
}
