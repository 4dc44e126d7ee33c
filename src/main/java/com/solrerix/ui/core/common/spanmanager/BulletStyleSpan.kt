/*
 * Makes a SpannableString whose whole text carries one BulletSpan, using a gap of context.dip(8)
 * and the given color.
 */
package com.solrerix.ui.core.common.spanmanager

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BulletSpan

import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO

class BulletStyleSpan(
    context: Context,
    private val text: CharSequence,
    color: IColorVO,
    radius: ISizeVO
) : ISpanType {

    /**
     * Built once per instance, so every getSpannedText call reuses this span. The radius
     * constructor exists only from API 28, so on older devices the radius is ignored and the
     * default bullet is drawn.
     */
    private val bulletSpan = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        BulletSpan(context.dip(8), color.get(context), radius.get(context).toInt())
    } else {
        BulletSpan(context.dip(8), color.get(context))
    }

    override fun getSpannedText(): SpannableString {

        val spannableString = SpannableString(text)

        spannableString.setSpan(bulletSpan, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
}
