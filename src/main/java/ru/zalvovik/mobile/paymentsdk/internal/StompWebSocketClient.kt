/*
 * Supplies PaymentApi4 over a STOMP connection opened through OkHttp to url. The three lazy values
 * form a chain: the STOMP client, then a connection-status observable on that client, then
 * StompClientImpl built from both. Nothing is created until api() is first called, and later calls
 * return the same instance.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import ua.naiksoftware.stomp.Stomp
import ua.naiksoftware.stomp.StompClient

internal class StompWebSocketClient(
    private val featureComponent: FeatureComponent,
    private val scopeProvider: ScopeProvider,
    private val url: String,
) : PaymentApiProvider {

    private val naikStompClient: StompClient by lazy {
        Stomp.over(Stomp.ConnectionProvider.OKHTTP, url).withServerHeartbeat(1000)
    }
    private val connectionStatusObservable: StompConnectionStatusObservable by lazy {
        StompConnectionStatusObservable(
            naikStompClient,
            scopeProvider.getScope(),
            featureComponent.analytics
        )
    }
    private val stompClientImpl: StompClientImpl by lazy {
        StompClientImpl(
            naikStompClient,
            connectionStatusObservable,
            featureComponent.analytics
        )
    }

    override fun api(): PaymentApi4 = stompClientImpl
}
