/*
 * Describes one combo group: its event kind and quote IDs, plus a Long parameter interpreted
 * through UseParamType.
 */
package com.meldalor.core.sportbook.api.factorscatalog.models

data class ComboFactorVariants(
    val eventKind: String,
    val quoteIDs: List<Int>,
    val useParamType: UseParamType,
    val param: Long
)
