package com.meldalor.tickets.commons.network.dto

/**
 * A ticket template: its fields (valueKind "1" bet, "2" operation, "3" club, "4" additional info,
 * "5" promo, "6" date and time), its limits and tags such as hasNoDescription.
 */
class TemplateDTO(
    val objectId: String,
    val caption: String,
    val sortOrder: Int,
    val templateName: String,
    val fields: List<Field>,
    val settings: Settings? = null,
    val hidden: Boolean? = null,
    val tags: List<String>? = null,
) {
    class Field(
        val fieldId: String,
        val caption: String,
        val description: String,
        val valueKind: String,
        val isOptional: Boolean,
    )

    class Settings(
        val maxTicketMessagesCount: Int?,
        val maxMessageDocumentsCount: Int?,
        val descriptionCaption: String?,
    )
}
