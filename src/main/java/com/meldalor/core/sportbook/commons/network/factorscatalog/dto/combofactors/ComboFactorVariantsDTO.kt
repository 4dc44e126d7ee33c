/*
 * A variant set of factors for one event kind, with a parameter.
 */
package com.meldalor.core.sportbook.commons.network.factorscatalog.dto.combofactors

data class ComboFactorVariantsDTO(
	val eventKind: String,
	val factors: List<String>,
	val useParamType: Int,
	val param: Long,
)
