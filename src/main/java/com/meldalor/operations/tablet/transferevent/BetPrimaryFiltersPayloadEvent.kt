/*
 * Event carrying a list of primary bet filter payloads.
 */
package com.meldalor.operations.tablet.transferevent

import com.meldalor.operations.domain.filter.PrimaryBetFilterPayload

data class BetPrimaryFiltersPayloadEvent(val primaryFiltersPayload: List<PrimaryBetFilterPayload>)
