/*
 * Pairs two independent factor groups. It covers either all disciplines or the nullable list of
 * discipline IDs. It also carries flags and an optional rule that govern how the two groups'
 * parameters compare.
 */
package com.meldalor.core.sportbook.api.factorscatalog.models

import com.meldalor.core.api.domain.ParamsComparisonRuleType

data class IndependentFactor(
    val forAllDisciplines: Boolean,
    val disciplineIDs: List<Int>?,
    val group1: IndependentFactorsGroup,
    val group2: IndependentFactorsGroup,
    val paramsMustDiffer: Boolean,
    val paramsComparisonRule: ParamsComparisonRuleType?
)
