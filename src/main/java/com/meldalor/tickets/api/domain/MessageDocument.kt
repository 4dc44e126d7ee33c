package com.meldalor.tickets.api.domain

/**
 * Each document points to its message by messageId, not by holding it.
 */
class MessageDocument(
    /**
     * Идентификатор документа сообщения
     */
    val id: String,
    /**
     * Идентификатор сообщения, к которому прикреплён документ
     */
    val messageId: String,
    /**
     * Время создания
     */
    val createdMillis: Long,
    /**
     * Признак, что документ от клиента
     */
    val isFromClient: Boolean,
    /**
     * Наименование документа
     */
    val documentName: String
)
