/*
 * Content for ProblemStateWidget: title, optional description and button text, whether the button
 * shows, and a free tag.
 */
package com.meldalor.core.uikit.widgets.problemstate

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.IViewObjectV2

data class ProblemStateVO(
    override val id: String = "ProblemStateVO",
    val title: IStringVO?,
    val description: IStringVO? = null,
    val buttonEnabled: Boolean = false,
    val buttonText: IStringVO? = null,
    val tag: Any? = null
) : IViewObjectV2
