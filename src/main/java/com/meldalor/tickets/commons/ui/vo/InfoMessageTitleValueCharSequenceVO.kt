/*
 * Builds a line of a title, one space and a value, both tinted with one colour chosen by the error
 * flag. The title uses regular text and the value uses medium text. Each part is resolved from the
 * context, then styled and coloured before it is appended.
 */
package com.meldalor.tickets.commons.ui.vo

import android.content.Context
import android.text.SpannableStringBuilder

import com.solrerix.ui.core.common.ext.color
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.style
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.tickets.commons.R

data class InfoMessageTitleValueCharSequenceVO(
    val title: IStringVO,
    val value: IStringVO,
    val isError: Boolean
) : ICharSequenceVO {

    override fun get(context: Context): CharSequence {
        // Error lines use the negative accent attribute and all other lines use the grey
        // attribute, both read from the current theme.
        val color = if (isError)
            context.getColorAttr(R.attr.color_accent_negative_100)
        else
            context.getColorAttr(R.attr.color_grey_900_60)

        // The spannable builder keeps each part's spans, so the two styles stay separate in the
        // result.
        return SpannableStringBuilder()
            .append(
                title.get(context)
                    .style(R.style.Widget_Betting_Text_Regular, context)
                    .color(color)
            )
            .append(" ")
            .append(
                value.get(context)
                    .style(R.style.Widget_Betting_Text_Medium_14, context)
                    .color(color)
            )
    }
}
