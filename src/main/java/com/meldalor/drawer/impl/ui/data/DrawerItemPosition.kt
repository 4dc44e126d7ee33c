/*
 * Gives a drawer item's place in its group and maps it, with its selected flag, to one of eight
 * drawable backgrounds.
 */
package com.meldalor.drawer.impl.ui.data

import androidx.annotation.DrawableRes
import com.meldalor.drawer.impl.R

enum class DrawerItemPosition {
    FIRST,
    MIDDLE,
    LAST,
    SINGLE;

    @DrawableRes
    fun getBackground(isSelected: Boolean) = run {
        if (isSelected) {
            when (this) {
                FIRST -> R.drawable.bg_simple_first_selected
                MIDDLE -> R.drawable.bg_simple_middle_selected
                LAST -> R.drawable.bg_simple_last_selected
                SINGLE -> R.drawable.bg_simple_single_selected
            }
        } else {
            when (this) {
                FIRST -> R.drawable.bg_simple_first
                MIDDLE -> R.drawable.bg_simple_middle
                LAST -> R.drawable.bg_simple_last
                SINGLE -> R.drawable.bg_simple_single
            }
        }
    }
}
