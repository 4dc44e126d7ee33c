/*
 * Builds the alert text from the resolved main message, a single space, and the resolved client id
 * in a bold text style.
 */
package com.meldalor.feature.contacts.impl.ui.viewmodel

import android.content.Context
import android.text.SpannableStringBuilder
import com.solrerix.ui.core.common.ext.style
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.feature.contacts.impl.R

data class ClientIdAlertCharSequenceVO(
    val mainMessage: IStringVO,
    val clientId: IStringVO
) : ICharSequenceVO {

    /**
     * A new builder is made on each call, so both strings are resolved again with the context
     * passed in.
     */
    override fun get(context: Context): CharSequence =
        SpannableStringBuilder()
            .append(mainMessage.get(context))
            .append(" ")
            .append(
                clientId.get(context).style(
                    R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_100, context
                )
            )
}
