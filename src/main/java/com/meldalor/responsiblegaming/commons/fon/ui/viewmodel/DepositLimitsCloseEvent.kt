/*
 * Outcome of closing deposit limits: either show a dialog, whose description is optional, or close
 * outright.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.viewmodel

import com.solrerix.ui.core.common.vo.IStringVO

sealed class DepositLimitsCloseEvent {

    data class ShowDialog(
        val title: IStringVO,
        val description: IStringVO?
    ) : DepositLimitsCloseEvent()

    object Close : DepositLimitsCloseEvent()
}
