/*
 * Immutable view data for an evaluation prompt: an id, message text, its buttons, and an expiry
 * flag.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class OperatorEvaluationVO(
    val id: String,
    val message: IStringVO,
    val buttons: List<OperatorEvaluationButtonVO>,
    val isExpired: Boolean,
) : IViewObject
