/*
 * Holds the category title views and restyles them as the track point moves. Each title's text
 * size and upward shift are interpolated between their minimum and maximum values by a weight from
 * 0 to 1. The callback must be set before updateCategoryData is called, because that method
 * replaces the map, rebuilds the list and then notifies the callback. Visibility changes and the
 * Fade transition act on that same list.
 */
package com.welmedor.categoryslidepicker.internal.manager

import android.util.TypedValue
import android.view.View
import androidx.transition.Fade
import androidx.transition.Transition
import com.welmedor.categoryslidepicker.Category
import com.welmedor.categoryslidepicker.internal.data.CategoryData
import com.welmedor.categoryslidepicker.internal.data.TrackPoint

internal class CategoryTitlesManager<P : Any> (
    val minTextSize: Float,
    val maxTextSize: Float,
    val maxTextTranslation: Int
) {

    private val deltaTextSize: Float = maxTextSize - minTextSize

    interface Callback {

        fun onCategoriesUpdated()
    }

    lateinit var callback: Callback

    var categoryData: Map<Category<P>, CategoryData<P>> = HashMap()
        private set

    var categories: List<CategoryData<P>> = emptyList()
        private set

    /**
     * The list order follows the order of the map's values.
     */
    fun updateCategoryData(newCategoryData: Map<Category<P>, CategoryData<P>>) {
        categoryData = newCategoryData
        categories = newCategoryData.values.toList()
        callback.onCategoriesUpdated()
    }

    /**
     * An Exact point gives the target category full weight and every other category zero. An
     * Intermediary point splits the weight, so at percent 0.3 the start category gets 0.7 and the
     * end category gets 0.3.
     */
    fun onTrackPointUpdated(trackPoint: TrackPoint<P>) {
        if (trackPoint is TrackPoint.Exact) {
            categories.forEach { c ->
                if (c.category == trackPoint.targetingCategory) {
                    updateCategoryState(c, 1f)
                } else {
                    updateCategoryState(c, 0f)
                }
            }
        } else if (trackPoint is TrackPoint.Intermediary) {
            categories.forEach { c ->
                when (c.category) {
                    // If start and end are the same category, this first branch wins.
                    trackPoint.categoryStart -> updateCategoryState(c, 1 - trackPoint.percent)
                    trackPoint.categoryEnd -> updateCategoryState(c, trackPoint.percent)
                    else -> updateCategoryState(c, 0f)
                }
            }
        }
    }

    fun showTitles() {
        categories.forEach { it.tv.visibility = View.VISIBLE }
    }

    /**
     * Only titles present at creation time become fade targets.
     */
    fun createTransition(): Transition {
        val fade = Fade()

        categories.forEach { fade.addTarget(it.tv) }

        return fade
    }

    fun hideTitles() {
        categories.forEach { it.tv.visibility = View.INVISIBLE }
    }

    private fun updateCategoryState(categoryData: CategoryData<P>, percent: Float) {
        // For example, min 12, max 20 and percent 0.5 give 16 px text, shifted up by half of
        // maxTextTranslation.
        val textSize = minTextSize + deltaTextSize * percent
        categoryData.tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        categoryData.tv.translationY = -maxTextTranslation * percent
    }
}
