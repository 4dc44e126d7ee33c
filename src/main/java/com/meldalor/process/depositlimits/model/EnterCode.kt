package com.meldalor.process.depositlimits.model

import com.meldalor.process.commons.domain.AbstractStateData

/**
 * Модель ввода кода подтверждения
 *
 * @param code код подтверждения
 */
class EnterCode(
    val code: String
) : AbstractStateData()
