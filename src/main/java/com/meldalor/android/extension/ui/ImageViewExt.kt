/*
 * Sets the image from the drawable resource id that the view's context resolves from a theme
 * attribute.
 */
package com.meldalor.android.extension.ui

import android.widget.ImageView
import androidx.annotation.AttrRes
import com.meldalor.android.extension.getDrawableResIdFromAttr

fun ImageView.setImageAttr(@AttrRes attrResId: Int) {
    setImageResource(context.getDrawableResIdFromAttr(attrResId))
}
