/*
 * View data for one selectable bet-type option: its id, title, checked state and the filter value
 * reported when it is clicked.
 */
package com.solrerix.bets.impl.ui.widget.filter

import com.solrerix.bets.impl.ui.data.BetTypeFilterVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class BetTypeFilterSingleVO(
    val id: String,
    val title: IStringVO,
    val isChecked: Boolean,
    val payload: BetTypeFilterVO
) : IViewObject
