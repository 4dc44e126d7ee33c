/*
 * Scales and lifts each category title's TextView by how close the track point is to that
 * category. A fully selected title reaches maxTextSize and rises by maxTextTranslation pixels, and
 * an unselected one stays at minTextSize with no offset. updateCategoryData replaces the shared
 * map and list and then notifies the callback, so the callback must be assigned first.
 * onTrackPointUpdated and the show, hide and transition helpers all work on that list.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker.internal.manager

import android.util.TypedValue
import android.view.View
import androidx.transition.Fade
import androidx.transition.Transition
import com.meldalor.core.uikit.widgets.categoryslidepicker.Category
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.data.CategoryData
import com.meldalor.core.uikit.widgets.categoryslidepicker.internal.data.TrackPoint

class CategoryTitlesManager(
    val minTextSize: Float,
    val maxTextSize: Float,
    val maxTextTranslation: Int
) {

    interface Callback {
        fun onCategoriesUpdated()
    }

    private val deltaTextSize = maxTextSize - minTextSize

    lateinit var callback: Callback

    var categoryData: Map<Category, CategoryData> = HashMap()
        private set

    var categories: List<CategoryData> = emptyList()
        private set

    fun updateCategoryData(newCategoryData: Map<Category, CategoryData>) {
        categoryData = newCategoryData
        // The list follows the iteration order of the map passed in.
        categories = newCategoryData.values.toList()

        callback.onCategoriesUpdated()
    }

    fun onTrackPointUpdated(trackPoint: TrackPoint) {
        when (trackPoint) {
            is TrackPoint.Exact -> {

                categories.forEach {
                    if (it.category == trackPoint.targetingCategory) {
                        updateCategoryState(it, 1f)
                    } else {
                        updateCategoryState(it, 0f)
                    }
                }
            }
            is TrackPoint.Intermediary -> {
                // Between two categories the weight is split: with percent 0.3 the start title
                // gets 0.7, the end title gets 0.3 and every other title gets 0.
                categories.forEach {
                    when (it.category) {
                        trackPoint.categoryStart -> updateCategoryState(it, 1 - trackPoint.percent)
                        trackPoint.categoryEnd -> updateCategoryState(it, trackPoint.percent)
                        else -> updateCategoryState(it, 0f)
                    }
                }
            }
        }
    }

    fun showTitles() {
        categories.forEach { it.tv.visibility = View.VISIBLE }
    }

    fun createTransition(): Transition {
        // One Fade targets the title views present now, so titles added by a later
        // updateCategoryData are not targets of a transition created earlier.
        return Fade().also { fade -> categories.forEach { fade.addTarget(it.tv) } }
    }

    fun hideTitles() {
        categories.forEach { it.tv.visibility = View.INVISIBLE }
    }

    private fun updateCategoryState(categoryData: CategoryData, percent: Float) {
        // Example: minTextSize 12, maxTextSize 20, maxTextTranslation 10 and percent 0.25 give 14
        // px text and translationY -2.5. COMPLEX_UNIT_PX makes the size raw pixels, and the
        // negative value moves the title up.
        val textSize = minTextSize + (deltaTextSize * percent)
        val translation = maxTextTranslation * percent

        categoryData.tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        categoryData.tv.translationY = -translation
    }
}
