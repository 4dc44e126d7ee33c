package com.welmedor.markuprenderer.commons.ui.vo

import com.welmedor.markuprenderer.commons.domain.data.MarkupEntity
import com.welmedor.markuprenderer.commons.ui.data.MarkupEntitySpoilerData
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * Модель данных для элементов [MarkupEntity], предназначенная для отображения в списке.
 */
sealed class MarkupEntityVO : IViewObject {

    /**
     * Each subclass overrides id as a constructor property, so it takes part in data class equals,
     * hashCode and copy together with the element data. Being sealed, the three subclasses are the
     * only kinds, so a when over MarkupEntityVO can be exhaustive.
     */
    abstract val id: String

    /**
     * Данные элемента для отображения текста.
     *
     * @param id                      Уникальный идентификатор.
     * @param entity                  Исходные данные.
     * @param spoilerData             Данные сплойлера, если текст скрыт.
     */
    data class Text(
        override val id: String,
        val entity: MarkupEntity.Text,
        val spoilerData: MarkupEntitySpoilerData?
    ) : MarkupEntityVO()

    /**
     * Данные элемента для отображения изображения.
     *
     * @param id                      Уникальный идентификатор.
     * @param entity                  Исходные данные.
     * @param spoilerData             Данные сплойлера, если текст скрыт.
     */
    data class Image(
        override val id: String,
        val entity: MarkupEntity.Image,
        val spoilerData: MarkupEntitySpoilerData?
    ) : MarkupEntityVO()

    /**
     * Данные элемента для отображения разделения контента.
     *
     * @param id                      Уникальный идентификатор.
     * @param spoilerData             Данные сплойлера, если текст скрыт.
     */
    data class ThematicBreak(
        override val id: String,
        val spoilerData: MarkupEntitySpoilerData?
    ) : MarkupEntityVO()
}
