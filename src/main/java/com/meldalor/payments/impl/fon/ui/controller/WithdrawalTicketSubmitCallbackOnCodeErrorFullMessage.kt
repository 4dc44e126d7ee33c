/*
 * Joins two string values into dialog text: the first resolved message and a line break, then the
 * second, so "A" with null yields "A\n".
 */
package com.meldalor.payments.impl.fon.ui.controller

import android.content.Context
import com.solrerix.ui.core.common.vo.IStringVO

internal class WithdrawalTicketSubmitCallbackOnCodeErrorFullMessage(
    private val firstMessage: IStringVO,
    private val secondMessage: IStringVO?,
) : (Context) -> String {

    override fun invoke(context: Context): String {
        return buildString {
            appendLine(firstMessage.get(context))
            append(secondMessage?.get(context) ?: "")
        }
    }
}
