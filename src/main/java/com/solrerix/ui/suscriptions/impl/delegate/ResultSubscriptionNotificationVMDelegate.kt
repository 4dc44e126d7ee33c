/*
 * Turns each subscription-result event from the use case into a notification with a localized
 * title and a clickable flag, then hands it to the view through a rendezvous channel. Collection
 * starts in init via launch, so events flow as soon as the delegate is built. A tap on a clickable
 * notification opens the favorites page of my bets with forward behavior. Taps on non-clickable
 * notifications are ignored.
 */
package com.solrerix.ui.suscriptions.impl.delegate

import com.solrerix.domain.core.config.api.IGetAppConfigUC
import com.solrerix.domain.subscriptions.api.IGetResultSubscribeNotificationUC
import com.solrerix.ui.core.mvvm.BaseVMDelegateV2
import com.solrerix.ui.core.mvvm.ViewModelScopes
import com.solrerix.ui.core.routing.IRouterV2
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.subscriptions.api.delegate.IResultSubscriptionNotificationVMDelegate
import com.solrerix.ui.subscriptions.impl.R
import com.meldalor.mybets.api.ui.data.MyBetsPageType
import com.meldalor.mybets.api.ui.data.MyBetsPayload
import com.meldalor.navigation.api.screen.properties.OpenScreenBehavior
import com.meldalor.subscription.api.domain.data.SubscriptionNotification

import javax.inject.Inject

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow

class ResultSubscriptionNotificationVMDelegate @Inject constructor(
    private val getResultSubscribeNotificationUC: IGetResultSubscribeNotificationUC,
    router: IRouterV2,
    scopes: ViewModelScopes,
    getAppConfigUC: IGetAppConfigUC
) : BaseVMDelegateV2(router, scopes), IResultSubscriptionNotificationVMDelegate {

    /**
     * With rendezvous capacity, send suspends until a collector takes the value, so with no
     * collector the upstream collect stalls instead of buffering.
     */
    private val resultSubscribeNotificationChannel =
        Channel<SubscriptionNotification>(capacity = Channel.RENDEZVOUS)
    /**
     * receiveAsFlow delivers each notification to only one collector, even when several collect
     * this flow.
     */
    override val resultSubscribeNotification: Flow<SubscriptionNotification> =
        resultSubscribeNotificationChannel.receiveAsFlow()

    init {
        launch {
            getResultSubscribeNotificationUC()
                .map {
                    if (it.isSubscribed.not()) {
                        // The config is read again for every event, so a change to
                        // useBettingTermsV2 affects the text of the next notification.
                        val text = if (getAppConfigUC().useBettingTermsV2) {
                            IStringVO.Resource(R.string.subscription_notification_result_unsubscribed_2)
                        } else {
                            IStringVO.Resource(R.string.subscription_notification_result_unsubscribed)
                        }
                        // Unsubscribed notices are marked non-clickable, so onNotificationClicked
                        // does nothing for them.
                        SubscriptionNotification(
                            title = text,
                            isClickable = false
                        )
                    } else {
                        val text = if (getAppConfigUC().useBettingTermsV2) {
                            IStringVO.Resource(R.string.subscription_notification_result_subscribed_2)
                        } else {
                            IStringVO.Resource(R.string.subscription_notification_result_subscribed)
                        }
                        SubscriptionNotification(
                            title = text,
                            isClickable = true
                        )
                    }
                }
                .collect { resultSubscribeNotificationChannel.send(it) }
        }
    }

    override fun onNotificationClicked(notification: SubscriptionNotification) {
        launch {
            // The flag set in init decides whether a tap navigates.
            if (notification.isClickable) {
                router.openScreen(MyBetsPayload(MyBetsPageType.Favorites)) { config ->
                    config.copy(openScreenBehavior = OpenScreenBehavior.Forward)
                }
            }
        }
    }
}
