/*
 * Wraps a line Discipline with a selection flag and looks up its icon and main color resources by
 * discipline id on every access.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.line.model.Discipline
import com.meldalor.utils.DisciplineUtils
import java.io.Serializable

class LineDisciplineVO(val discipline: Discipline, isSelected: Boolean = false) : Serializable {

    val isSelected: Boolean = isSelected

    val iconResId get() = DisciplineUtils.iconResId(discipline.id)

    val mainColorResId get() = DisciplineUtils.mainColorsResId(discipline.id)

    /**
     * Equality compares only discipline.id and ignores isSelected, so selected and unselected
     * wrappers of one discipline are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LineDisciplineVO

        if (discipline.id != other.discipline.id) return false

        return true
    }

    override fun hashCode(): Int {
        return discipline.hashCode()
    }
}
