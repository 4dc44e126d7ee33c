package com.meldalor.core.api.domain

/**
 * Данные правила сравнения.
 *
 * @param value Значение типа правила сравнения
 */
enum class ParamsComparisonRuleType(val value: Int) {
    PARAM_PARAM(0), // 0
    PARAM_LOW(1), // 1
    PARAM_HIGH(2), // 2
    LOW_PARAM(3), // 3
    HIGH_PARAM(4), // 4
    LOW_LOW(5), // 5
    HIGH_HIGH(6), // 6
    ;

    companion object {
        /**
         * Returns null for a null value or one not listed in the enum, for example 7.
         */
        fun fromValue(value: Int?) = ParamsComparisonRuleType.values().find { it.value == value }
    }
}
