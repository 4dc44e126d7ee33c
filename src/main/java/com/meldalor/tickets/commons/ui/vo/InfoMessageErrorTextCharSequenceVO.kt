/*
 * Builds an error message from a string resource, styled bold and tinted with the theme's negative
 * accent colour.
 */
package com.meldalor.tickets.commons.ui.vo

import android.content.Context

import com.solrerix.ui.core.common.ext.color
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.style
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.meldalor.tickets.commons.R

data class InfoMessageErrorTextCharSequenceVO(
    val errorTextResId: Int
) : ICharSequenceVO {

    /**
     * Resolves the text on every call, so the result follows the locale and theme of the context
     * passed in.
     */
    override fun get(context: Context): CharSequence =
        context.getString(errorTextResId)
            .style(R.style.Widget_Betting_Text_Bold, context)
            .color(context.getColorAttr(R.attr.color_accent_negative_100))
}
