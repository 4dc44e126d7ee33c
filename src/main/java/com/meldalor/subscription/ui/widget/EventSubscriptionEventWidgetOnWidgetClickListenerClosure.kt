/*
 * Supplies one shared, stateless handler that ignores a click on an event widget and the view
 * object passed with it.
 */
package com.meldalor.subscription.ui.widget

import com.meldalor.subscription.commons.ui.vo.EventSubscriptionEventVO

/**
 * Default no-op widget click listener.
 */
internal object EventSubscriptionEventWidgetOnWidgetClickListenerClosure :
    (EventSubscriptionEventVO) -> Unit {

    override fun invoke(it: EventSubscriptionEventVO) {
    }
}
