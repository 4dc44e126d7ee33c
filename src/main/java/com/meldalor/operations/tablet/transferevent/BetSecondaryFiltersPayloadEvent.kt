/*
 * Event carrying a list of secondary bet filter payloads.
 */
package com.meldalor.operations.tablet.transferevent

import com.meldalor.operations.domain.filter.SecondaryBetFilterPayload

data class BetSecondaryFiltersPayloadEvent(val secondaryFiltersPayload: List<SecondaryBetFilterPayload>)
