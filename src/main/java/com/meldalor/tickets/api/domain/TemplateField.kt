package com.meldalor.tickets.api.domain

/**
 * Описание поля шаблона обращения
 */
sealed class TemplateField(
    val valueKind: Int,
    /**
     * Идентификатор
     */
    val fieldId: String,
    /**
     * Наименование поля в UI
     */
    val caption: String,
    /**
     * Описание поля в UI
     */
    val description: String,
    /**
     * Признак того, что поле может быть не задано
     */
    val isOptional: Boolean
) {

    /**
     * Поле для указания ставки
     */
    class Bet(
        fieldId: String,
        caption: String,
        description: String,
        isOptional: Boolean
    ) : TemplateField(1, fieldId, caption, description, isOptional)

    /**
     * Поле для указания операции
     */
    class Operation(
        fieldId: String,
        caption: String,
        description: String,
        isOptional: Boolean
    ) : TemplateField(2, fieldId, caption, description, isOptional)

    /**
     * Поле для указания клуба
     */
    class Club(
        fieldId: String,
        caption: String,
        description: String,
        isOptional: Boolean
    ) : TemplateField(3, fieldId, caption, description, isOptional)

    /**
     * Поле для ввода дополнительных данных
     */
    class AdditionalInfo(
        fieldId: String,
        caption: String,
        description: String,
        isOptional: Boolean
    ) : TemplateField(4, fieldId, caption, description, isOptional)

    /**
     * Поле для выбора акции
     */
    class Promo(
        fieldId: String,
        caption: String,
        description: String,
        isOptional: Boolean
    ) : TemplateField(5, fieldId, caption, description, isOptional)

    /**
     * Поле для указания даты-времени
     */
    class DateTime(
        fieldId: String,
        caption: String,
        description: String,
        isOptional: Boolean
    ) : TemplateField(6, fieldId, caption, description, isOptional)

}
