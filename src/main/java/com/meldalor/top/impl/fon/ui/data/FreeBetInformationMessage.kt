/*
 * Joins string resources into one text, each run through bullet with a theme color, and resolves
 * them only when get receives a Context.
 */
package com.meldalor.top.impl.fon.ui.data

import android.content.Context
import android.text.SpannableStringBuilder
import com.solrerix.ui.core.common.ext.bullet
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.top.impl.fon.R

class FreeBetInformationMessage(
    private vararg val stringResIds: Int,
) : ICharSequenceVO {

    override fun get(context: Context): CharSequence {
        val builder = SpannableStringBuilder()
        // No ids yields an empty text.
        for (resId in stringResIds) {
            // Two newlines leave a blank line after every item, including the last.
            builder
                .append(context.getString(resId).bullet(context, IColorVO.Attribute(R.attr.color_grey_900_100)))
                .append('\n')
                .append('\n')
        }
        return builder
    }
}
