/*
 * Identifies one quote by its event position and quote type, with value equality.
 */
package com.meldalor.superexpress.impl.fon.domain.models

data class CompositeQuoteId(
    val eventPosition: Int,
    val type: SuperexpressQuoteType
)
