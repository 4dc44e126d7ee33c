/*
 * Pairs a factor identifier with the identifier of its parent.
 */
package com.meldalor.core.sportbook.commons.network.factorscatalog.dto.independentfactors

data class FactorDTO(
    val id: String,
    val parent: String
)
