/*
 * Describes where the thumb sits on the track. Each variant carries a targeted position and
 * category.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker.internal.data

import com.meldalor.core.uikit.widgets.categoryslidepicker.Category

/**
 * Точка на треке: точная ([Exact]) или промежуточная между двумя категориями ([Intermediary]).
 */
sealed class TrackPoint {
    abstract val targetingTrackPosition: Int
    abstract val targetingCategory: Category

    data class Exact(
        override val targetingTrackPosition: Int,
        override val targetingCategory: Category
    ) : TrackPoint()

    /**
     * Adds the two neighbouring categories and a percent to the targeted position and category.
     */
    data class Intermediary(
        override val targetingTrackPosition: Int,
        override val targetingCategory: Category,
        val categoryStart: Category,
        val categoryEnd: Category,
        val percent: Float
    ) : TrackPoint()
}
