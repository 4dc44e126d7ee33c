/*
 * Wraps one char-sequence view object in a data class, so equality follows the wrapped text's own
 * equals.
 */
package com.meldalor.tickets.commons.ui.vo

import com.solrerix.ui.core.common.vo.ICharSequenceVO

data class InfoMessage(
    val text: ICharSequenceVO
)
