package com.meldalor.core.uikit.widgets.divider

import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.ui.vo.IViewObject

/**
 * VO для отрисовки разделительной линии
 * @param id идентификатор
 * @param backgroundColor цвет задников виджета. По-умолчанию прозрачный. Полезно, когда нужно сдвинуть линию на определенное смещение,
 * но бекграунд учитывать
 * @param height высота ([HORIZONTAL])
 * @param width ширина([VERTICAL])
 * @param dividerColor цвет линии
 * @param paddingStart Соксение разделителя от левой границы
 * @param paddingEnd Соксение разделителя от правой границы
 * @param paddingTop Соксение разделителя от верхней границы
 * @param paddingBottom Соксение разделителя от нижней границы
 */
sealed class DividerVO : IViewObject, IViewObjectV2 {
    abstract val dividerColor: IColorVO
    abstract val backgroundColor: IColorVO

    /**
     * The int values must match the dw_orientation attribute values, since createState maps the
     * raw XML int through find.
     */
    enum class Orientation(val value: Int) {
        HORIZONTAL(value = 0),
        VERTICAL(value = 1);

        companion object {
            /**
             * An unknown value falls back to HORIZONTAL rather than failing, so a bad XML
             * attribute still yields a horizontal divider.
             */
            fun find(value: Int) = values().find { it.value == value } ?: HORIZONTAL
        }
    }

    /**
     * Horizontal has no vertical padding; its start and end become left and right margins of the
     * line.
     */
    data class Horizontal(
        override val id: String,
        override val dividerColor: IColorVO = IColorVO.Transparent,
        override val backgroundColor: IColorVO = IColorVO.Transparent,
        val height: ISizeVO,
        val paddingStart: ISizeVO = ISizeVO.Zero,
        val paddingEnd: ISizeVO = ISizeVO.Zero,
    ) : DividerVO()

    /**
     * Vertical has no horizontal padding; its top and bottom become top and bottom margins of the
     * line.
     */
    data class Vertical(
        override val id: String,
        override val dividerColor: IColorVO = IColorVO.Transparent,
        override val backgroundColor: IColorVO = IColorVO.Transparent,
        val width: ISizeVO,
        val paddingTop: ISizeVO = ISizeVO.Zero,
        val paddingBottom: ISizeVO = ISizeVO.Zero,
    ) : DividerVO()
}
