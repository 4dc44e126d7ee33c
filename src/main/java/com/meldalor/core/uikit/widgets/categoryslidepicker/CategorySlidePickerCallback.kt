/*
 * Observes the picker's thumb gestures, idle state and category selection; each method has an
 * empty default body, so listeners override only what they need.
 */
package com.meldalor.core.uikit.widgets.categoryslidepicker

interface CategorySlidePickerCallback {
    fun onThumbIsManuallyScrollingStarted() = Unit
    fun onThumbIsManuallyScrollingFinished(nextCategory: Category) = Unit
    fun onThumbIsIdleChanged(isIdle: Boolean) = Unit
    fun onCategorySelected(category: Category, isFinal: Boolean) = Unit
    fun onIntermediaryTargetingCategoryChanged(category: Category) = Unit
    fun onThumbSingleTapUp() = Unit
}
