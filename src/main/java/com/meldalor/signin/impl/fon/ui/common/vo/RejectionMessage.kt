/*
 * Value object describing a rejection: an optional title and message, plus a display variant that
 * defaults to NORMAL.
 */
package com.meldalor.signin.impl.fon.ui.common.vo

import com.solrerix.ui.core.common.vo.IStringVO

data class RejectionMessage(
        val title: IStringVO?,
        val message: IStringVO?,
        val type: Type = Type.NORMAL
) {
    enum class Type {
        WITH_CONTACTS,
        WITH_SUPPORT_BUTTON,
        NORMAL,
        CLOSE_LEADS_TO_TOP
    }

}
