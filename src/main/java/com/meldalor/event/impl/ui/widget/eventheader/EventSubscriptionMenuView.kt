/*
 * Shows a subscription icon centred in a row at least toolbar height. acceptState hides the row
 * for Disabled. For Available it shows the row, binds the click to that state, and picks the icon
 * and tint from the subscription type. Any other state leaves the view as it was.
 */
package com.meldalor.event.impl.ui.widget.eventheader

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getToolbarHeight
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.data.EventSubscriptionType
import com.meldalor.event.impl.R
import com.meldalor.subscription.commons.ui.data.EventSubscriptionState

class EventSubscriptionMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val imageView: AppCompatImageView

    var onSubscriptionClickListener: (EventSubscriptionState.Available) -> Unit = {}

    init {
        // The fixed 21 by 20 dp size holds for every icon that acceptState later swaps in.
        imageView = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_event_subscription)
            layoutParams = LinearLayout.LayoutParams(
                dip(21),
                dip(20)
            )
        }

        context.getToolbarHeight()?.let { minimumHeight = it }
        gravity = Gravity.CENTER
        addView(imageView)
        // The starting tint is the dim white_40 through a tint list. acceptState later recolours
        // the icon with an SRC_IN colour filter instead.
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(IColorVO.Attribute(R.attr.color_white_40).get(context)))
    }

    fun acceptState(subscriptionState: EventSubscriptionState) {
        // Disabled is matched by equality, while Available is matched by type, so each Available
        // instance carries its own subscription.
        if (subscriptionState == EventSubscriptionState.Disabled) {
            if (!isGone) {
                visibility = View.GONE
            }
        } else if (subscriptionState is EventSubscriptionState.Available) {
            if (!isVisible) {
                visibility = View.VISIBLE
            }

            // The listener is replaced on each call, so a click delivers the latest Available
            // state passed in.
            setOnClickListener { onSubscriptionClickListener(subscriptionState) }

            imageView.setImageResource(
                when (subscriptionState.subscription.subscriptionType) {
                    EventSubscriptionType.EVENT_PROCESS -> R.drawable.ic_favorite_action_filled
                    EventSubscriptionType.EVENT_RESULT -> R.drawable.ic_favorite_result_filled
                    EventSubscriptionType.EVENT_START -> R.drawable.ic_favorite_start_filled
                    EventSubscriptionType.FAVORITE -> R.drawable.ic_event_subscription
                    EventSubscriptionType.NO_FAVORITE -> R.drawable.ic_event_subscription
                }
            )

            imageView.setColorFilter(
                IColorVO.Attribute(
                    when (subscriptionState.subscription.subscriptionType) {
                        // Only NO_FAVORITE stays dim at white_40, and every other type is tinted
                        // full white_100. For example, FAVORITE keeps the default icon but turns
                        // it white_100.
                        EventSubscriptionType.NO_FAVORITE -> R.attr.color_white_40
                        else -> R.attr.color_white_100
                    }
                ).get(context),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
}
