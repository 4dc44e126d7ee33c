/*
 * Three states for the resend control, which ResendCodeWidget renders: Countdown and Ready carry
 * text, while Unavailable carries only an id.
 */
package com.solrerix.ui.password_recovery.widget.sendcode

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2
import com.meldalor.core.api.ui.vo.IViewObject

sealed class ResendTimerVO : IViewObjectV2, IViewObject {

    /**
     * These abstract redeclarations make every subtype supply equals and hashCode, which the data
     * classes generate.
     */
    abstract override fun hashCode(): Int
    abstract override fun equals(other: Any?): Boolean

    data class Ready(
        override val id: String,
        val text: IStringVO,
    ) : ResendTimerVO()

    data class Countdown(
        override val id: String,
        val text: IStringVO,
    ) : ResendTimerVO()

    data class Unavailable(
        override val id: String,
    ) : ResendTimerVO()

}
