/*
 * Describes a track position that either rests exactly on one category or lies between two
 * categories with a blend fraction.
 */
package com.welmedor.categoryslidepicker.internal.data

import com.welmedor.categoryslidepicker.Category

sealed class TrackPoint<P : Any> {

    abstract val targetingCategory: Category<P>

    abstract val targetingTrackPosition: Int

    data class Exact<P : Any>(
        override val targetingTrackPosition: Int,
        override val targetingCategory: Category<P>
    ): TrackPoint<P>()

    /**
     * The percent field is the weight given to categoryEnd, and the titles manager gives
     * categoryStart the weight 1 - percent.
     */
    data class Intermediary<P : Any>(
        override val targetingTrackPosition: Int,
        override val targetingCategory: Category<P>,
        val categoryStart: Category<P>,
        val categoryEnd: Category<P>,
        val percent: Float,
    ): TrackPoint<P>()
}
