/*
 * Pairs a limit type text with its date text; LimitsUpdatedWidget lowercases the type when
 * formatting the row.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO

data class NextLimitDateVO(
    val type: IStringVO,
    val date: IStringVO
)
