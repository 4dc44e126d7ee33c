/*
 * Pairs a category with the text view Glue marks selected and the track point view the thumb
 * centers on.
 */
package com.welmedor.categoryseekbar.internal

import android.view.View
import com.welmedor.categoryseekbar.Category
import com.google.android.material.textview.MaterialTextView

class CategoryData<P : Any>(
    val category: Category<P>,
    val tv: MaterialTextView,
    val trackPoint: View,
)
