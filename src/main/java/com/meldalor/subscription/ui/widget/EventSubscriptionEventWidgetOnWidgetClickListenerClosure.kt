package com.meldalor.subscription.ui.widget

import com.meldalor.subscription.ui.holder.EventSubscriptionEventVO

/**
 * Default no-op widget click listener.
 */
internal object EventSubscriptionEventWidgetOnWidgetClickListenerClosure :
    (EventSubscriptionEventVO) -> Unit {

    /**
     * Ignores the click; replace the listener to react to widget taps.
     */
    override fun invoke(it: EventSubscriptionEventVO) {
    }
}
