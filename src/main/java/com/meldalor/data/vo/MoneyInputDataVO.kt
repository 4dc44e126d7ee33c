package com.meldalor.data.vo

import java.io.Serializable

/**
 * ВСЕГДА DATACLASS! ДЛЯ ПОЛУЧЕНИЯ КОПИИ ОБЪЕКТА НА ОСНОВАНИИ ПРЕДЫДУЩЕГО И НОВЫХ ПАРАМЕТРОВ!
 */
data class MoneyInputDataVO(
    val amount: Double,
    val limits: LimitsVO?,
    val validation: LimitsVO.Validation,
    val hasFocus: Boolean
) : Serializable
