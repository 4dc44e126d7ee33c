package com.meldalor.tickets.commons.network.dto

class MessageDocumentDTO(
    val documentId: String,
    val messageId: String,
    val createTime: Long,
    val documentName: String,
)
