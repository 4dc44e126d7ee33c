/*
 * Pairs a rejection code with a message and exposes the message only as a plain string view
 * object.
 */
package com.meldalor.email.impl.fon.ui.data

import com.solrerix.ui.core.common.vo.IStringVO

class EmailProcessRejection(
    val rejectionCode: Int,
    private val message: String
) {

    val errorMessage: IStringVO get() = IStringVO.Plain(message)
}
