/*
 * Lists factor identifiers that belong to a single event kind string.
 */
package com.meldalor.core.sportbook.commons.network.factorscatalog.dto.independentfactors

data class IndependentFactorsGroupDTO(
    val eventKind: String,
    val factors: List<String>
)
