/*
 * Shows each SubscriptionNotification as a TextBottomBar over the fragment's view, using the
 * notification's title resolved against the view's context. Observation is tied to
 * viewLifecycleOwner, so requireView is only called while the view exists. Tapping a bar opens My
 * Bets on its Favorites page, but only for clickable notifications.
 */
package com.meldalor.subscription.impl.ui.delegate

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

import com.meldalor.core.impl.fon.ui.widget.bottombar.TextBottomBar
import com.meldalor.mybets.api.ui.data.MyBetsPageType
import com.meldalor.mybets.api.ui.data.MyBetsPayload
import com.meldalor.navigation.api.IRouter
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior
import com.meldalor.subscription.api.domain.data.SubscriptionNotification
import com.meldalor.subscription.commons.ui.delegate.IEventSubscriptionNotificationViewDelegate

import javax.inject.Inject

class EventSubscriptionNotificationViewDelegate @Inject constructor(
    private val router: IRouter
) : IEventSubscriptionNotificationViewDelegate {

    override fun observe(
        fragment: Fragment,
        subscriptionNotificationLD: LiveData<SubscriptionNotification>
    ) {
        subscriptionNotificationLD.observe(fragment.viewLifecycleOwner) { subscriptionNotification ->
            handleNotification(fragment.requireView(), subscriptionNotification)
        }
    }

    private fun handleNotification(view: View, subscriptionNotification: SubscriptionNotification) {
        TextBottomBar.make(
                view,
                subscriptionNotification.title.get(view.context),
                0
            )
            .setOnClickListener {
                // The click listener is set on every bar, but a notification that is not clickable
                // simply ignores the tap.
                if (subscriptionNotification.isClickable) {
                    // The copy changes only openScreenBehavior to Forward and keeps the rest of
                    // the router's default config for this payload.
                    router.openScreen(
                        payload = MyBetsPayload(defaultPageType = MyBetsPageType.Favorites)
                    ) { config -> config.copy(openScreenBehavior = OpenScreenBehavior.Forward) }
                }
            }
            .show()
    }
}
