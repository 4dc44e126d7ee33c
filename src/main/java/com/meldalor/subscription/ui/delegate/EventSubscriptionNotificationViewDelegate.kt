/*
 * Shows each SubscriptionNotification as a text bottom bar over the fragment's view. Tapping the
 * bar opens the cart's subscriptions page through the router, but only when the notification
 * allows clicks.
 */
package com.meldalor.subscription.ui.delegate

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.meldalor.cart.ui.data.CartPayload
import com.meldalor.cart.ui.view.internal.CartPage
import com.meldalor.core.widget.bottombar.TextBottomBar
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior
import com.meldalor.subscription.domain.notification.SubscriptionNotification

class EventSubscriptionNotificationViewDelegate(
    private val router: IRouter
) : IEventSubscriptionNotificationViewDelegate {


    override fun observe(fragment: Fragment, subscriptionNotificationLD: LiveData<SubscriptionNotification>) {
        // The observer is bound to the view lifecycle, so requireView inside the callback runs
        // while the view exists.
        subscriptionNotificationLD.observe(fragment.viewLifecycleOwner) { notification ->
            handleNotification(view = fragment.requireView(), notification = notification)
        }
    }

    private fun handleNotification(view: View, notification: SubscriptionNotification) {
        // The title is resolved against the view's own context before the bar is made.
        TextBottomBar.make(view, notification.title.get(view.context), 0)
            .setOnClickListener {
                // The click listener is set on every bar, but taps on notifications that are not
                // clickable do nothing.
                if (notification.isClickable) {
                    // The copy lambda changes only the open behavior, which forces Forward
                    // navigation.
                    router.openScreen(CartPayload(CartPage.Subscriptions)) {
                        it.copy(behavior = OpenScreenBehavior.Forward)
                    }
                }
            }.show()
    }
}
