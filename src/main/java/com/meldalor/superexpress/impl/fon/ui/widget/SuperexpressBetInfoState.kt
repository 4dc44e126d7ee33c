/*
 * Holds the title and count texts that SuperexpressBetInfoWidget shows.
 */
package com.meldalor.superexpress.impl.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO

data class SuperexpressBetInfoState(
    val title: IStringVO,
    val count: IStringVO
)
