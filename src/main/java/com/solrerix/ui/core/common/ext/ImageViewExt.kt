package com.solrerix.ui.core.common.ext

import android.graphics.PorterDuff
import android.widget.ImageView
import androidx.annotation.AttrRes
import com.solrerix.ui.core.common.vo.IColorVO

/**
 * [android.widget.ImageView] alternative to [setImageResource] with support for attribute resource ids.
 */
fun ImageView.setImageAttr(
    @AttrRes attrResId: Int
) = setImageResource(
    context.getDrawableResIdFromAttr(attrResId)
)

/**
 * [android.widget.ImageView] apply a color filter using an [IColorVO]
 */
@Suppress("unused")
fun ImageView.setColorFilter(
    vo: IColorVO,
    mode: PorterDuff.Mode = PorterDuff.Mode.SRC_IN,
) = setColorFilter(vo.get(context), mode)
