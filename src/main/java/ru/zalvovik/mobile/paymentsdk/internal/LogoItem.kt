/*
 * Holds a drawable resource and its bottom padding in pixels, which defaults to zero.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.Px

internal data class LogoItem(
    @DrawableRes val imageResId: Int,
    @Dimension @Px val bottomPaddingPx: Int = 0,
)
