// Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp), which no reachable registry serves:
// a small STOMP 1.2 client over an OkHttp web socket with only the members the payment SDK calls.
package ua.naiksoftware.stomp

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ua.naiksoftware.stomp.dto.LifecycleEvent
import ua.naiksoftware.stomp.dto.StompHeader
import ua.naiksoftware.stomp.dto.StompMessage

/** Makes STOMP clients. */
object Stomp {
    enum class ConnectionProvider { OKHTTP }

    fun over(provider: ConnectionProvider, url: String): StompClient = StompClient(url)
}

/** A STOMP connection: [connect], then [topic] subscriptions; [lifecycle] reports the socket. */
class StompClient(private val url: String) {
    private val okHttpClient = OkHttpClient()
    private val lifecycleSubject = PublishSubject.create<LifecycleEvent>()
    private val messages = PublishSubject.create<StompMessage>()
    private val subscriptions = ConcurrentHashMap<String, String>()
    private var serverHeartbeat = 0
    private var clientHeartbeat = 0

    @Volatile
    private var webSocket: WebSocket? = null

    @Volatile
    var isConnected: Boolean = false
        private set

    fun withServerHeartbeat(ms: Int): StompClient = apply { serverHeartbeat = ms }

    fun withClientHeartbeat(ms: Int): StompClient = apply { clientHeartbeat = ms }

    fun lifecycle(): Flowable<LifecycleEvent> = lifecycleSubject.toFlowable(BackpressureStrategy.BUFFER)

    fun connect() {
        if (webSocket != null) return
        webSocket = okHttpClient.newWebSocket(Request.Builder().url(url).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                val headers = listOf(
                    StompHeader("accept-version", "1.2"),
                    StompHeader("heart-beat", "$clientHeartbeat,$serverHeartbeat"),
                )
                webSocket.send(StompMessage("CONNECT", headers, null).compile())
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = StompMessage.from(text) ?: return
                when (message.stompCommand) {
                    "CONNECTED" -> {
                        isConnected = true
                        subscriptions.forEach { (id, destination) -> sendSubscribe(id, destination) }
                        lifecycleSubject.onNext(LifecycleEvent(LifecycleEvent.Type.OPENED))
                    }
                    "ERROR" -> lifecycleSubject.onNext(LifecycleEvent(LifecycleEvent.Type.ERROR, message = message.payload))
                    else -> messages.onNext(message)
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                closed(LifecycleEvent(LifecycleEvent.Type.CLOSED, message = reason))
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                closed(LifecycleEvent(LifecycleEvent.Type.ERROR, t as? Exception ?: Exception(t), t.message))
            }
        })
    }

    private fun closed(event: LifecycleEvent) {
        isConnected = false
        webSocket = null
        lifecycleSubject.onNext(event)
    }

    fun disconnect() {
        webSocket?.let {
            it.send(StompMessage("DISCONNECT", emptyList(), null).compile())
            it.close(1000, null)
        }
        closed(LifecycleEvent(LifecycleEvent.Type.CLOSED))
    }

    private fun sendSubscribe(id: String, destination: String, headers: List<StompHeader> = emptyList()) {
        webSocket?.send(StompMessage("SUBSCRIBE", listOf(StompHeader("id", id), StompHeader("destination", destination)) + headers, null).compile())
    }

    /** The messages sent to [destination], subscribing while collected. */
    fun topic(destination: String, headers: List<StompHeader>): Flowable<StompMessage> {
        val id = UUID.randomUUID().toString()
        return messages.filter { it.findHeader("subscription") == id || it.findHeader("destination") == destination }
            .doOnSubscribe {
                subscriptions[id] = destination
                if (isConnected) sendSubscribe(id, destination, headers)
            }
            .doOnDispose {
                subscriptions.remove(id)
                webSocket?.send(StompMessage("UNSUBSCRIBE", listOf(StompHeader("id", id)), null).compile())
            }
            .toFlowable(BackpressureStrategy.BUFFER)
    }
}
