/*
 * Immutable view data for the details header. The id defaults to one constant, so every header
 * shares it unless another id is passed.
 */
package com.solrerix.ui.betsoperationswithdrawal.widget

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2

data class HistoryDetailsHeaderVO(
    override val id: String = "HistoryDetailsHeaderVO",
    val name: IStringVO,
    val date: IStringVO?
) : IViewObjectV2
