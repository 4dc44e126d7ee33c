package com.meldalor.core.api.domain

/**
 * Правило сравнения данных правил.
 * @param comparisonRuleType Тип правила сравнения данных правил.
 * @param group Группа, к которой он относится
 */
data class ParamsComparisonRule(
    val comparisonRuleType: ParamsComparisonRuleType,
    val group: IndependentGroup,
)
