/*
 * One combo factor entry that pairs two sets of factor variants with its own factor list.
 */
package com.meldalor.core.sportbook.commons.network.factorscatalog.dto.combofactors

data class ComboFactorDTO(
	val id: String,
	val comboEventKind: String,
	val comboFactors: List<String>,
	val factor1Variants: ComboFactorVariantsDTO,
	val factor2Variants: ComboFactorVariantsDTO,
)
