/*
 * Holds the list of independent factors together with an md5 string for the catalog.
 */
package com.meldalor.core.sportbook.api.factorscatalog.models

data class IndependentFactorsCatalog(
        val independentFactors: List<IndependentFactor>,
        val md5: String
)
