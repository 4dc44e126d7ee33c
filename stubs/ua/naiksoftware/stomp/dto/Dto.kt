// Stand-in for StompProtocolAndroid (ua.naiksoftware.stomp), which no reachable registry serves:
// a small STOMP 1.2 client over an OkHttp web socket with only the members the payment SDK calls.
package ua.naiksoftware.stomp.dto

/** One STOMP header. */
class StompHeader(val key: String, val value: String)

/** One STOMP frame: command, headers and body. */
class StompMessage(
    val stompCommand: String,
    private val stompHeaders: List<StompHeader>,
    val payload: String?,
) {
    fun findHeader(key: String): String? = stompHeaders.firstOrNull { it.key == key }?.value

    /** The frame as it is sent: command, headers, blank line, body and NUL. */
    fun compile(): String = buildString {
        append(stompCommand).append('\n')
        stompHeaders.forEach { append(it.key).append(':').append(it.value).append('\n') }
        append('\n')
        if (payload != null) append(payload)
        append('\u0000')
    }

    companion object {
        /** Reads a received frame; heart-beats (a bare newline) give null. */
        fun from(data: String): StompMessage? {
            val text = data.trimEnd('\u0000').trimStart('\n', '\r')
            if (text.isBlank()) return null
            val head = text.substringBefore("\n\n")
            val body = if (text.contains("\n\n")) text.substringAfter("\n\n") else null
            val lines = head.lines()
            val headers = lines.drop(1).filter { ':' in it }.map { StompHeader(it.substringBefore(':'), it.substringAfter(':')) }
            return StompMessage(lines.first().trim(), headers, body)
        }
    }
}

/** A change of the connection. */
class LifecycleEvent(
    val type: Type,
    val exception: Exception? = null,
    val message: String? = null,
) {
    enum class Type { OPENED, CLOSED, ERROR, FAILED_SERVER_HEARTBEAT }
}
