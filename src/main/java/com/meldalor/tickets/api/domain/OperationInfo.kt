package com.meldalor.tickets.api.domain

import java.math.BigDecimal

/**
 * Информация об операции в тикете
 */
class OperationInfo(
    /**
     * Маркер операции
     */
    val marker: String?,
    /**
     * Идентификатор операции
     */
    val operationId: Long,
    /**
     * Идентификатор сальдо
     */
    val saldoId: Long,
    /**
     * Время операции
     */
    val timeMillis: Long,
    /**
     * Тип операции
     */
    val kind: String,
    /**
     * Сумма
     */
    val sum: BigDecimal,
    /**
     * Сумма бонуса
     */
    val bonusSum: BigDecimal,
    /**
     * Сумма холда
     */
    val holdSum: BigDecimal
)
