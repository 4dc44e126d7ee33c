package ru.eltebex.chat_sdk.entity

/**
 * A file of a message; content is its url on the server or, for a client file not yet uploaded,
 * its local uri.
 */
data class EltebexFile(
    val content: String,
    val name: String,
    val size: Long = 0,
    val type: String? = null,
)
