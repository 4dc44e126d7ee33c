/*
 * Pairs two ComboFactorVariants groups under one id, with a combo event kind and its quote IDs.
 */
package com.meldalor.core.sportbook.api.factorscatalog.models

data class ComboFactor(
    val id: String,
    val comboEventKind: String,
    val comboQuotesIDs: List<Int>,
    val group1: ComboFactorVariants,
    val group2: ComboFactorVariants
)
