/*
 * Event carrying a list of operation filter payloads.
 */
package com.meldalor.operations.tablet.transferevent

import com.meldalor.operations.domain.filter.OperationFilterPayload

data class OperationsFiltersPayloadEvent(val filtersPayload: List<OperationFilterPayload>)
