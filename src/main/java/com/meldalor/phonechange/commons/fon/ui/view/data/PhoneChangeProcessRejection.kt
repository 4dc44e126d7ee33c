/*
 * Holds a rejection code and raw message text, and wraps the text in a new plain string value
 * object on every read.
 */
package com.meldalor.phonechange.commons.fon.ui.view.data

import com.solrerix.ui.core.common.vo.IStringVO

class PhoneChangeProcessRejection(val rejectionCode: Int, private val message: String) {

    val errorMessage: IStringVO get() = IStringVO.Companion.Plain(message)

    companion object {
        const val WRONG_SMS_CODE = 12
    }
}
