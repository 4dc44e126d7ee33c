/*
 * Deprecated immutable view object for a problem state; as a data class its equality covers every
 * field, including the free-form tag, and id defaults to a fixed string.
 */
package com.meldalor.core.api.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO

@Deprecated(
    message = "Deprecated in favor of com.meldalor.core.uikit.widgets.problemstate.ProblemStateVO",
    ReplaceWith("com.meldalor.core.uikit.widgets.problemstate.ProblemStateVO")
)
data class ProblemStateVO(
        val title: IStringVO?,
        val description: IStringVO? = null,
        val retryButtonEnabled: Boolean = false,
        val retryButtonText: IStringVO? = null,
        val tag: Any? = null,
        val id: String = "ProblemStateVO")
    : IViewObject
