/*
 * Holds one independent-factor rule: two factor groups, the sports it covers, and settings for
 * comparing their parameters.
 */
package com.meldalor.core.sportbook.commons.network.factorscatalog.dto.independentfactors

data class IndependentFactorDTO(
    val id: String,
    val forAllSports: Boolean,
    val sports: List<String>?,
    val group1: IndependentFactorsGroupDTO,
    val group2: IndependentFactorsGroupDTO,
    val paramsMustDiffer: Boolean,
    val paramsComparisonRule: Int?
)
