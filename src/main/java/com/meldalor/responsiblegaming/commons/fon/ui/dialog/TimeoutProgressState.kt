/*
 * Holds the timeout dialog's input: finish-time text, rendered as HTML, and the progress widget's
 * state.
 */
package com.meldalor.responsiblegaming.commons.fon.ui.dialog

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.responsiblegaming.commons.fon.ui.widget.TimeoutProgressVO

data class TimeoutProgressState(
    val finishTime: IStringVO,
    val timeoutVo: TimeoutProgressVO,
)
