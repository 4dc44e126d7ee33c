package ru.eltebex.chat_sdk.data.repository.form

interface IFormRepository {
    /**
     * Sends the client's additional fields to the server, unless the same fields were already sent
     * for this client. Blocking.
     */
    fun sendAdditionalFields(clientToken: String)
}
