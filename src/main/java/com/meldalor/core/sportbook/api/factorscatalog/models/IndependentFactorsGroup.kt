/*
 * Names an event kind and a Set of quote IDs, so duplicate IDs collapse into one.
 */
package com.meldalor.core.sportbook.api.factorscatalog.models

data class IndependentFactorsGroup(
    val eventKind: String,
    val quoteIDs: Set<Int>
)
