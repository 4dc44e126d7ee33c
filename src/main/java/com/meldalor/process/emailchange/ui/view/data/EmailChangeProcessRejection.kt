/*
 * Holds a rejection code and a raw message, and exposes the message as plain StringVO text.
 */
package com.meldalor.process.emailchange.ui.view.data

import com.meldalor.core.vo.StringVO

class EmailChangeProcessRejection(
    val rejectionCode: Int,
    private val message: String
) {
    val errorMessage: StringVO
        get() = StringVO.Plain(message)
}
