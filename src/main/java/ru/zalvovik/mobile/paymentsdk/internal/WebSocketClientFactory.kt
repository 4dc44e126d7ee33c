/*
 * Creates a STOMP WebSocket client from the singleton payment component, the service provider
 * registered under this paymentId, and the server base URL with "websocket" appended directly, so
 * that base URL needs a trailing slash to form a separate path segment.
 */
package ru.zalvovik.mobile.paymentsdk.internal

internal class WebSocketClientFactory(private val paymentId: String) : (String) -> StompWebSocketClient {

    override fun invoke(it: String): StompWebSocketClient {
        return StompWebSocketClient(
            SingletonComponentRegistry.getOrCreate(
                PaymentComponent4::class.java,
                PaymentComponent4.Companion.ComponentFactory,
            ),
            PaymentComponentRegistry.getOrCreate(
                paymentId,
                ServiceProvider::class.java,
                ApiServiceFactory2
            ),
            InternalZalvovikPaymentSdk.server.baseUrl.plus("websocket")
        )
    }
}
