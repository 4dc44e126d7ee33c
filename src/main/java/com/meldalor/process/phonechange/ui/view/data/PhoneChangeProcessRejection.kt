/*
 * Chooses the error text for a rejection code. Code 12 maps to the wrong-code string resource, and
 * any other code shows the message it was given.
 */
package com.meldalor.process.phonechange.ui.view.data

import com.meldalor.R
import com.meldalor.core.vo.StringVO

class PhoneChangeProcessRejection(val rejectionCode: Int, private val message: String) {

    val errorMessage: StringVO
        get() {
            // Computed again on every read, so the result always follows rejectionCode.
            return when (rejectionCode) {
                WRONG_SMS_CODE -> {
                    StringVO.Resource(R.string.error_wrong_code)
                }
                else -> StringVO.Plain(message)
            }
        }

    companion object {
        const val WRONG_SMS_CODE = 12
    }

}
