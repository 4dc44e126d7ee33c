/*
 * Describes one limit row; a null percent hides the row's percent label and progress bar.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.widget

import com.solrerix.ui.core.common.vo.IStringVO

data class LimitProgressVO(
    val typeTitle: IStringVO,
    val limit: IStringVO,
    val percent: Int? = null
)
