package com.solrerix.ui.core.common.ext

import android.content.Context
import android.text.SpannableString
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.core.graphics.ColorUtils
import com.solrerix.ui.core.common.spanmanager.AbsoluteSizeSpan
import com.solrerix.ui.core.common.spanmanager.BulletStyleSpan
import com.solrerix.ui.core.common.spanmanager.ColorSpan
import com.solrerix.ui.core.common.spanmanager.SpanManager
import com.solrerix.ui.core.common.spanmanager.TextStyleSpan
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO

fun CharSequence.color(@ColorInt color: Int): SpannableString = SpanManager.getSpannedText(ColorSpan(this, color))

fun CharSequence.style(@StyleRes style: Int, context: Context): SpannableString =
    SpanManager.getSpannedText(TextStyleSpan(this, style, context))

/**
 * Size in sp, so it follows the user's font scale.
 */
fun CharSequence.textSize(size: Float, context: Context): SpannableString =
    SpanManager.getSpannedText(AbsoluteSizeSpan(this, size, context))

/**
 * The bullet radius defaults to BulletSpan's standard 4 px.
 */
fun CharSequence.bullet(context: Context, color: IColorVO, radius: ISizeVO = ISizeVO.Value(4f)): SpannableString =
    SpanManager.getSpannedText(BulletStyleSpan(context, this, color, radius))

/**
 * Lays the overlay color over this one, so a translucent overlay tints it.
 */
@ColorInt
fun Int.blendWith(@ColorInt overlay: Int): Int = ColorUtils.compositeColors(overlay, this)
