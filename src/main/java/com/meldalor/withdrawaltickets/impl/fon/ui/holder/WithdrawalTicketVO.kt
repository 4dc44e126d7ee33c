/*
 * Immutable view object for one withdrawal ticket, holding its id, a list of caption/value strings
 * to display, and a closable flag.
 */
package com.meldalor.withdrawaltickets.impl.fon.ui.holder

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class WithdrawalTicketVO(
    val id: Long,
    val fields: List<WithdrawalFieldVO>,
    val isClosable: Boolean
) : IViewObject {

    data class WithdrawalFieldVO(val caption: IStringVO, val value: IStringVO)
}
