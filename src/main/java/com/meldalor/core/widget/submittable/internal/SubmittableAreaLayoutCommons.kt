/*
 * Builds the drawables that a submittable area's button shows for its progress, success and
 * failure states. All three are tinted with the color_100 theme attribute, resolved from the given
 * context. Each one is created lazily on first access and then reused for the life of this object.
 */
package com.meldalor.core.widget.submittable.internal

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable

import com.welmedor.fancyprogressbar.FancyProgressDrawable
import com.meldalor.android.extension.dip
import com.meldalor.android.extension.getDrawableOrThrow
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.android.R

internal class SubmittableAreaLayoutCommons(private val context: Context) {
    /**
     * 16dp converted to pixels and used as both the width and the height of the progress
     * drawable's bounds.
     */
    private val progressSize = context.dip(16)

    val progressDrawable: FancyProgressDrawable by lazy {
        FancyProgressDrawable(
            ColorVO.Attribute(R.attr.color_100).get(context),
            context.dip(2)
        ).apply {
            // Gives the progress drawable a fixed square size up front, as a progressSize by
            // progressSize square.
            setBounds(0, 0, progressSize, progressSize)
        }
    }

    val successDrawable: Drawable by lazy {
        context.getDrawableOrThrow(R.drawable.ic_action_success).apply {
            // SRC_ATOP paints the tint only where the icon is opaque, so the icon keeps its shape
            // and alpha.
            setColorFilter(ColorVO.Attribute(R.attr.color_100).get(context), PorterDuff.Mode.SRC_ATOP)
        }
    }

    val failureDrawable: Drawable by lazy {
        context.getDrawableOrThrow(R.drawable.ic_action_failure).apply {
            setColorFilter(ColorVO.Attribute(R.attr.color_100).get(context), PorterDuff.Mode.SRC_ATOP)
        }
    }
}
