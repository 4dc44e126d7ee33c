package com.meldalor.tickets.api.domain

/**
 * Шаблон обращения
 * Может быть как группа, так и шаблон обращения
 */
sealed class TemplateItem(
    val id: String,
    val sortOrder: Int,
    // Наименование объекта в UI
    val caption: String
) {

    /**
     * Группа с шаблонами
     */
    class Group(
        id: String,
        val parentObjectId: String?,
        caption: String,
        sortOrder: Int,
        val children: List<TemplateItem>
    ) : TemplateItem(id, sortOrder, caption)

    /**
     * Шаблон обращения
     */
    class Template(
        id: String,
        caption: String,
        sortOrder: Int,
        /**
         * Наименование шаблона
         */
        val name: String,
        /**
         * Поля
         */
        val fields: List<TemplateField>,
        /**
         * Максимальное число сообщений в тикете
         */
        val maxTicketMessagesCount: Int?,
        /**
         * Максимальное число документов в сообщении
         */
        val maxMessageDocumentsCount: Int?,
        /**
         * Наименование описания
         */
        val descriptionCaption: String?,
        /**
         * Скрыт
         */
        val isHidden: Boolean,
        /**
         * Не имеет описания
         */
        val hasNoDescription: Boolean,
        /**
         * Вложение обязательно
         */
        val attachmentRequired: Boolean
    ) : TemplateItem(id, sortOrder, caption)

}

/**
 * Возвращает исходный список, дополненный шаблонами из всех вложенных групп
 */
fun List<TemplateItem>.flattenTemplates(): List<TemplateItem> {
    // Recurses into groups at any depth, so templates nested in nested groups are found too.
    val flatTemplates = flatMap { item ->
        when (item) {
            is TemplateItem.Group -> item.children.flattenTemplates().drop(item.children.size)
            is TemplateItem.Template -> listOf(item)
        }
    }

    // The original list stays first, groups included, and every template follows. Top-level
    // templates appear twice, for example [T1, G(T2)] gives [T1, G, T1, T2].
    return plus(flatTemplates)
}
