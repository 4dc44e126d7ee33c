/*
 * Builds and caches the dependency container shared by the payment screens. The first request
 * reads the payment id and config from the payment activity and requires the SDK API key. It then
 * takes the API service and the STOMP web socket client from a registry keyed by payment id. Later
 * requests get the cached container.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.fragment.app.Fragment
import ru.zalvovik.mobile.paymentsdk.internal.feature.root.presentation.RootActivity

internal object PaymentComponentProvider {

    internal var component: ComponentDependencies? = null

    /**
     * The fragment must be hosted in RootActivity, or the cast throws.
     */
    internal fun getComponentFor(fragment: Fragment): ComponentDependencies =
        getOrCreateComponent(fragment.requireActivity() as RootActivity)

    internal fun getOrCreateComponent(activity: RootActivity): ComponentDependencies {
        // Once component is set, the activity is not read again, so a different payment id does
        // not rebuild it.
        return component ?: run {
            val application = activity.application
            val paymentId = activity.paymentId
            val apiKey = requireNotNull(InternalZalvovikPaymentSdk.apiKey) {
                "You must call ZalvovikPaymentSdk.init() before starting Payment screen"
            }
            val params = PaymentSdkParams(paymentId, apiKey, activity.config)
            val api = PaymentComponentRegistry.getOrCreate(
                params.paymentId,
                ServiceProvider::class.java,
                ApiServiceFactory2
            )
            val webSocketClient = PaymentComponentRegistry.getOrCreate(
                params.paymentId,
                StompWebSocketClient::class.java,
                WebSocketClientFactory(params.paymentId)
            )

            ComponentDependencies(application, params, api, webSocketClient).also {
                this.component = it
                MessageStateHolder.messages.tryEmit(activity.paymentId)
            }
        }
    }

}
