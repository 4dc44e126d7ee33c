/*
 * Links one category to the text view that labels it and the view marking its track position.
 */
package com.meldalor.core.uikit.widgets.categoryseekbar.internal

import android.view.View
import com.meldalor.core.uikit.widgets.categoryseekbar.Category
import com.google.android.material.textview.MaterialTextView

class CategoryData(
    val category: Category,
    val tv: MaterialTextView,
    val trackPoint: View,
)
