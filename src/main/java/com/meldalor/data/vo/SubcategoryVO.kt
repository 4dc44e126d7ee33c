/*
 * Wraps an SDK subcategory for one event and exposes its main, hand and total flags. It also
 * tracks change markers and the selected categories.
 */
package com.meldalor.data.vo

import com.meldalor.sdk.line.model.Subcategory

import java.io.Serializable

class SubcategoryVO(
    val id: Int,
    val eventId: Int,
    val subcategory: Subcategory,
    var changeVO: SubcategoryChangeVO?,
    val wasSorted: Boolean = false
) : Serializable {

    var selectedCategories: List<Int> = emptyList()

    /**
     * Primary means any of main, hand or total; everything else is secondary.
     */
    val isPrimary: Boolean get() = isMain || isHand || isTotal

    val isSecondary: Boolean get() = !isPrimary

    val isMain: Boolean get() = subcategory.isMain

    val isHand: Boolean get() = subcategory.isHand

    val isTotal: Boolean get() = subcategory.isTotal

    /**
     * Identity rests only on id and eventId. The mutable changeVO and selectedCategories never
     * affect equality or hashing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as SubcategoryVO
        return id == other.id && eventId == other.eventId
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + eventId
        return result
    }

}
