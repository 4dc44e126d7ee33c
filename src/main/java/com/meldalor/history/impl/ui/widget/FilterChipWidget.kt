package com.meldalor.history.impl.ui.widget

import android.content.Context
import android.util.AttributeSet

import com.solrerix.ui.core.common.ext.dip
import com.google.android.material.chip.Chip

/**
 * Кастомный [Chip] для фильтра, который меняет толщину границы в зависимости от состояния чекбокса.
 */
class FilterChipWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Chip(context, attrs, defStyleAttr) {

    /**
     * Every checked-state change, including the one applied from XML attributes, also resets the
     * stroke width.
     */
    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        changeChipStrokeWidth()
    }

    /**
     * Метод для изменения толщины границы в Chip.
     */
    private fun changeChipStrokeWidth() {
        // Checked chips get a 2dp border, unchecked ones 1dp, converted to pixels for the current
        // density.
        val strokeWidth = if (isChecked) context.dip(2) else context.dip(1)
        chipStrokeWidth = strokeWidth.toFloat()
    }
}
