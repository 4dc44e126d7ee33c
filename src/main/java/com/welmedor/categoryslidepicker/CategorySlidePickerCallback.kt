/*
 * Events a picker delivers to listeners added with addCallback: drag start and end, selection with
 * a final flag, tap, idle change.
 */
package com.welmedor.categoryslidepicker

interface CategorySlidePickerCallback<P : Any> {
    fun onThumbIsManuallyScrollingStarted()

    fun onThumbIsManuallyScrollingFinished(nextCategory: Category<P>)
    fun onCategorySelected(category: Category<P>, isFinal: Boolean)
    fun onThumbSingleTapUp()

    fun onThumbIsIdleChanged(isIdle: Boolean)
}
