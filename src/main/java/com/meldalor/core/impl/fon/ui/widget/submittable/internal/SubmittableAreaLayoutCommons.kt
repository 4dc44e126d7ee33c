/*
 * Builds and caches the drawables used for the submit button's progress, success and failure
 * states from a single Context. Each property is lazy, so a drawable is created on first access
 * and the same instance is returned afterwards. Colours come from theme attributes resolved
 * against that context.
 */
package com.meldalor.core.impl.fon.ui.widget.submittable.internal

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.getDrawableOrThrow
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.impl.fon.R
import com.meldalor.core.uikit.widgets.fancyprogressbar.FancyProgressDrawable

class SubmittableAreaLayoutCommons(
    private val context: Context
) {

    /**
     * A 16 dp value converted to pixels, used as both the width and height of the progress
     * drawable.
     */
    private val progressSize = context.dip(16)

    val progressDrawable: FancyProgressDrawable by lazy {
        FancyProgressDrawable(
            IColorVO.Attribute(R.attr.color_bg_content_100).get(context),
            context.dip(2)
        ).apply {
            // Explicit bounds are needed so the drawable has a size when shown as an icon, and
            // they start at 0,0 so it is a progressSize square.
            setBounds(0, 0, progressSize, progressSize)
        }
    }
    val successDrawable: Drawable by lazy {
        context.getDrawableOrThrow(R.drawable.ic_action_success).apply {
            val successIconColor = IColorVO.Attribute(R.attr.color_white_100).get(context)
            // SRC_ATOP recolours the icon's opaque pixels with the theme colour while keeping its
            // transparent areas clear.
            setColorFilter(successIconColor, PorterDuff.Mode.SRC_ATOP)
        }
    }
    val failureDrawable: Drawable by lazy {
        context.getDrawableOrThrow(R.drawable.ic_action_failure).apply {
            val failureIconColor = IColorVO.Attribute(R.attr.color_white_100).get(context)
            setColorFilter(failureIconColor, PorterDuff.Mode.SRC_ATOP)
        }
    }
}
