/*
 * Immutable view data for one evaluation button: its label, a score string, and a selection flag.
 */
package com.meldalor.core.support.impl.fon.ui.widget.chat

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.ui.vo.IViewObject

data class OperatorEvaluationButtonVO(
    val buttonText: IStringVO,
    val score: String,
    val isSelected: Boolean,
) : IViewObject
