package com.meldalor.process.depositlimits.model

import com.meldalor.process.commons.domain.AbstractStateData

/**
 * Модель повторного запроса кода подтверждения
 */
class ResendCode : AbstractStateData()
