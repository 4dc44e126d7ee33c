package com.meldalor.process.depositlimits.model

import com.meldalor.process.commons.domain.AbstractStateData

/**
 * Модель для создания процесса
 *
 * @param limit1Day лимит введённый пользователем за 1 день. Может быть null - лимит не был введён
 * @param limit1Month лимит введённый пользователем за 1 месяц. Может быть null - лимит не был введён.
 */
class CreateProcess(
    val limit1Day: Double?,
    val limit7Days: Double?, // Лимит введённый пользователем за 7 дней. Может быть null - лимит не был введён
    val limit1Month: Double?
) : AbstractStateData()
