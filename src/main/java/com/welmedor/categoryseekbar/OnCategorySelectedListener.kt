/*
 * Single-method listener that takes a Category, registered through CategorySeekBar.addCallback.
 */
package com.welmedor.categoryseekbar

fun interface OnCategorySelectedListener<in P : Any> {
    fun onCategorySelected(category: Category<P>)
}
