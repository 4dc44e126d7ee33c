/*
 * Holds the list of combo factors together with a Long version number.
 */
package com.meldalor.core.sportbook.api.factorscatalog.models

data class ComboFactorsCatalog(
    val version: Long,
    val comboFactors: List<ComboFactor>
)
