package ru.eltebex.chat_sdk.data.repository.api.loader.socket

import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.eltebex.common_sdk.EltebexLog
import ru.eltebex.common_sdk.api.IEltebexOkHttpClientFactory
import javax.inject.Inject

/**
 * The chat's web socket: JSON objects both ways.
 */
class SocketApi @Inject constructor(
    private val gson: Gson,
    private val eltebexOkHttpClientFactory: IEltebexOkHttpClientFactory
) {

    interface Listener {
        fun onOpen()
        fun onEvent(event: JsonObject)
        fun onClosed()
        fun onFailure(throwable: Throwable)
    }

    @Volatile
    private var webSocket: WebSocket? = null

    fun connect(url: String, listener: Listener) {
        disconnect()
        val request = Request.Builder().url(url).build()
        webSocket = eltebexOkHttpClientFactory.create().newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                EltebexLog.d("socket open $url")
                listener.onOpen()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                EltebexLog.d("socket <- $text")
                val event = runCatching { gson.fromJson(text, JsonObject::class.java) }.getOrNull()
                if (event != null) listener.onEvent(event)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(code, reason)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                if (this@SocketApi.webSocket === webSocket) {
                    this@SocketApi.webSocket = null
                    listener.onClosed()
                }
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                EltebexLog.e("socket failure", t)
                if (this@SocketApi.webSocket === webSocket) {
                    this@SocketApi.webSocket = null
                    listener.onFailure(t)
                }
            }
        })
    }

    /** false when the socket is not open. */
    fun send(event: Any): Boolean {
        val json = gson.toJson(event)
        EltebexLog.d("socket -> $json")
        return webSocket?.send(json) ?: false
    }

    fun disconnect() {
        val socket = webSocket ?: return
        webSocket = null
        socket.close(NORMAL_CLOSURE, null)
    }

    private companion object {
        const val NORMAL_CLOSURE = 1000
    }
}
